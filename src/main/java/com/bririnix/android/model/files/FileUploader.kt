/*
 * Sends one file at a time through MediaImporter's chunk stream and blocks the caller until the
 * transfer ends. upload streams the thumbnail first when one is recorded, then the main file. It
 * sets chat state 2 on start and 3 on success, sends progress to FileProgressTracker and the
 * outcome to UploadHandlers. finishUpload stops the active stream and releases the latch that
 * upload waits on.
 */
package com.bririnix.android.model.files

import com.bririnix.android.data.Media
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.files.handlers.UploadHandlers
import com.bririnix.android.presenter.MediaImporter
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import timber.log.Timber

class FileUploader (private val model: ChatRepository,
                    private val fileManager: MediaImporter,
                    private val fileFlagsHolder: FileProgressTracker,
                    private val uploadHandlersStorage: UploadHandlers) {

    /**
     * Holds the id of the running transfer, with 0 meaning none. finishUpload compares against it
     * to decide whether to stop the stream.
     */
    private var currentFileId: Long = 0
    private lateinit var media: Media
    private lateinit var latch: CountDownLatch
    private var uploadDisposable: Disposable? = null

    fun upload(fileId: Long) {
        latch = CountDownLatch(1)
        currentFileId = fileId
        // With no media row, the method returns before awaiting, so the caller is not blocked.
        val media = model.getMedia(fileId) ?: return
        this.media = media
        val uploadId = media.mediaId
        val fileSize = media.mediaSize
        val filePath = media.mediaPath

        uploadDisposable =
                (if (media.thumbId != null) {
                    val thumbId = media.thumbId!!
                    model.getFile(thumbId)?.let {
                        fileManager.downloadFileChunks(thumbId, it.size, it.filePath!!).ignoreElements()
                    } ?: Completable.complete()
                } else {
                    Completable.complete()
                })
                        .andThen(fileManager.downloadFileChunks(uploadId, fileSize, filePath))
                        .doOnSubscribe({ model.updateChatState(fileId, 2L) })
                        .onBackpressureLatest()
                        // The parts go out on an io thread, so that this one waits on the latch and finishUpload can end them.
                        .subscribeOn(Schedulers.io())
                        .subscribe({ progress ->
                            fileFlagsHolder.updateUploadProgress(uploadId, progress)
                        }, { e ->
                            Timber.e(e)
                            // An error goes through finishUpload with result 1, which sets chat
                            // state 5, pauses the handler and releases the latch.
                            finishUpload(fileId, finishResult = 1)
                        }, {
                            model.updateChatState(fileId, 3L)
                            fileFlagsHolder.clearUpload(fileId)
                            uploadHandlersStorage.complete(fileId)
                            latch.countDown()
                        })
        // Blocks the calling thread until the upload completes or is finished
        latch.await()
    }

    /**
     * Result 0 clears progress and cancels the handler. Result 1 sets chat state 5, clears
     * progress and pauses the handler. Any other value only disposes the stream and releases the
     * latch.
     */
    fun finishUpload(fileId: Long, finishResult: Int = 0) {
        // An id that is not running here only has its progress cleared and its handler cancelled.
        // The active upload and its latch are left alone.
        if (currentFileId != fileId) {
            fileFlagsHolder.clearUpload(fileId)
            uploadHandlersStorage.cancel(fileId)
            return
        }
        uploadDisposable?.dispose()
        uploadDisposable = null
        when (finishResult) {
            0 -> {
                fileFlagsHolder.clearUpload(fileId)
                uploadHandlersStorage.cancel(fileId)
            }
            1 -> {
                model.updateChatState(fileId, 5L)
                fileFlagsHolder.clearUpload(fileId)
                uploadHandlersStorage.pause(fileId)
            }
        }
        currentFileId = 0
        latch.countDown()
    }

    companion object
}
