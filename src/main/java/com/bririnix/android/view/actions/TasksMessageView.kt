package com.bririnix.android.view.actions

import com.bririnix.android.view.base.MessageView

/**
 * Adds showing one message by local id and a cleared notice.
 */
interface TasksMessageView : MessageView {
    fun showMessage(localId: String)

    fun onMessagesCleared()
}
