/*
 * Keeps per-file download and upload progress in concurrent maps and announces every stored change
 * by pushing the file id onto a serialized processor. Observers receive only ids and read the
 * current value back through the getters, which return 0 for files with no entry.
 */
package com.bririnix.android.view.chat

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class FileProgressTracker {

    /**
     * Serialized so onNext may be called from several threads at once.
     */
    private val fileBus = PublishProcessor.create<Long>().toSerialized()

    private val downloadProgress = ConcurrentHashMap<Long, Long>()
    private val uploadProgress = ConcurrentHashMap<Long, Long>()

    fun getDownloadProgress(fileId: Long): Long = downloadProgress[fileId] ?: 0L

    fun getUploadProgress(fileId: Long): Long = uploadProgress[fileId] ?: 0L

    fun hasDownloadProgress(fileId: Long) = downloadProgress[fileId] != null

    fun hasUploadProgress(fileId: Long) = uploadProgress[fileId] != null

    fun clearDownload(fileId: Long) {
        downloadProgress.remove(fileId)

        fileBus.onNext(fileId)
    }

    fun clearUpload(fileId: Long) {
        uploadProgress.remove(fileId)

        fileBus.onNext(fileId)
    }

    fun updateDownloadProgress(fileId: Long, progress: Long) {
        // Progress only moves forward: with 40 stored, 30 is dropped with no event, and 50 is
        // stored and emitted. Nothing restarts a file except clearDownload.
        if (progress >= getDownloadProgress(fileId)) {
            downloadProgress[fileId] = progress

            fileBus.onNext(fileId)
        }
    }

    fun updateUploadProgress(fileId: Long, progress: Long) {
        if (progress >= getUploadProgress(fileId)) {
            uploadProgress[fileId] = progress

            fileBus.onNext(fileId)
        }
    }

    /**
     * Each id arrives about 100 ms after it was pushed, on the main thread. Events are shifted,
     * not merged, so several updates produce several emissions.
     */
    fun observeChanges(): Flowable<Long> = fileBus
        .delay(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())

}
