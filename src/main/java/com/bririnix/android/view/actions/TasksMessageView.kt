package com.bririnix.android.view.actions

import com.bririnix.android.view.base.MessageView

/**
 * Adds showing the loaded text and closing the screen once it is saved.
 */
interface TasksMessageView : MessageView {
    fun showText(data: String)

    fun finishScreen()
}
