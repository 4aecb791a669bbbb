/*
 * Extends MessageView so a screen can remove a file by event id, show file state and open a task
 * dialog.
 */
package com.bririnix.android.view.attachments

import com.bririnix.android.presenter.SharedFilesState
import com.bririnix.android.view.base.MessageView

interface SharedFilesView : MessageView {
    fun removeFile(eventId: Long)
    fun showFile(state: SharedFilesState)
    fun showTaskDialog(task: Pair<String, Long>)
}
