/*
 * Starts FileService work for a chat or file from the given Context. openFile sends FileService
 * the intent built by createCancelIntent. saveFile marks the item and resets its tracked progress
 * before sending a download intent.
 */
package com.bririnix.android.presenter

import android.content.Context
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.files.FileService
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.Completable

class FileActionController(
    private val context: Context,
    private val model: ChatRepository,
    private val fileFlagsHolder: FileProgressTracker
) {

    fun openFile(chatId: Long) {
        context.startService(FileService.createCancelIntent(context, chatId))
    }

    fun saveFile(fileId: Long) {
        Completable
            .fromAction {
                // State 1L and progress 0 are written before the download intent is sent, so the
                // tracker shows a fresh start rather than old progress.
                model.updateChatState(fileId, 1L)
                fileFlagsHolder.updateDownloadProgress(fileId, 0)
                context.startService(FileService.createDownloadIntent(context, fileId))
            }
            .subscribeOnIoForErrors()
    }
}
