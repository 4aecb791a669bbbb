/*
 * Runs one file download at a time and blocks the calling thread until it ends. download looks up
 * the file's brief and subscribes to the importer's progress stream, which pushes each progress
 * value to the tracker. It then waits on a latch that is released when the stream completes, when
 * it fails, or when another thread calls finish. finish disposes the subscription, writes a chat
 * state code, clears progress, deletes the stored brief file and resets fileId.
 */
package com.bririnix.android.model.files

import com.bririnix.android.StorageHelper
import com.bririnix.android.data.FileBrief
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.presenter.MediaImporter
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import timber.log.Timber

class FileDownloader(
        private val model: ChatRepository,
        private val fileFlagsHolder: FileProgressTracker,
        private val fileManager: MediaImporter
) {
    companion object {
    }

    /**
     * A new latch is made for each download, and finish counts down whichever latch is current.
     */
    private lateinit var latch: CountDownLatch
    private var disposable: Disposable? = null
    private lateinit var fileBrief: FileBrief

    /**
     * 0 means no download is active, so finish for any nonzero id only clears that id's progress.
     */
    private var fileId: Long = 0

    fun download(fileId: Long) {
        latch = CountDownLatch(1)
        this.fileId = fileId

        // With no media or file for the id, returns at once without waiting.
        val file = model.getMedia(fileId)?.file ?: return
        this.fileBrief = file
        disposable = fileManager.downloadFile(fileBrief)
                .doOnSubscribe { model.updateChatState(fileId, 1L) }
                .onBackpressureLatest()
                .subscribe(
                        { p -> fileFlagsHolder.updateDownloadProgress(fileId, p) },
                        { e ->
                            Timber.e(e)
                            // Routing errors through finish with status 1 disposes the stream,
                            // writes state 4 and deletes the brief file.
                            finish(fileId, 1)
                        },
                        {
                            model.updateChatState(fileId, 3L)
                            fileFlagsHolder.clearDownload(fileId)
                            latch.countDown()
                        }
                )
        // Blocks until complete, error or finish counts the latch down.
        latch.await()
    }

    fun finish(fileId: Long, status: Int = 0) {

        // A finish for an id other than the active one leaves the running download untouched.
        if (this.fileId != fileId) {
            fileFlagsHolder.clearDownload(fileId)
            return
        }
        disposable?.dispose()
        disposable = null
        // Any status other than 0 or 1 skips the state write and progress clearing but still
        // disposes, deletes and releases the latch.
        when (status) {
            1 -> {
                model.updateChatState(fileId, 4L)
                fileFlagsHolder.clearDownload(fileId)
            }
            0 -> {
                model.updateChatState(fileId, 0L)
                fileFlagsHolder.clearDownload(fileId)
            }
        }
        StorageHelper.instance.deleteBriefFile(fileId.toString())
        this.fileId = 0
        latch.countDown()
    }
}
