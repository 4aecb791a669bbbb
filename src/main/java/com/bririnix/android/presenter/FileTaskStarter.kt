/*
 * Starts file transfers by setting the file's chat state, resetting its tracked upload progress to
 * 0, and then sending an intent to FileService. scheduleUpload and prepareFile run these steps
 * inside a Completable handed to subscribeOnIoForErrors, while uploadFileToTask runs them on the
 * caller's thread. startFileService only sends the intent built by createCancelIntent.
 */
package com.bririnix.android.presenter

import android.content.Context
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.files.FileService
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.Completable

class FileTaskStarter(
    private val context: Context,
    private val model: ChatRepository,
    private val fileFlagsHolder: FileProgressTracker
) {
    fun scheduleUpload(fileId: Long) {
        subscribeOnIoForErrors(Completable.fromAction { uploadFileToTask(fileId) })
    }

    fun startFileService(fileId: Long) {
        context.startService(FileService.createCancelIntent(context, fileId))
    }

    fun prepareFile(fileId: Long) {
        subscribeOnIoForErrors(
            Completable.fromAction {
                // State and progress are reset before the service is asked to start, so the
                // tracker reads 0 when the retry begins.
                model.updateChatState(fileId, 2L)
                fileFlagsHolder.updateUploadProgress(fileId, 0)
                context.startService(FileService.createRetryUploadIntent(context, fileId))
            }
        )
    }

    fun uploadFileToTask(fileId: Long) {
        model.updateChatState(fileId, 2L)
        fileFlagsHolder.updateUploadProgress(fileId, 0)
        context.startService(FileService.createUploadIntent(context, fileId))
    }
}
