/*
 * Display contract for chat settings: a mode, an optional duration and a count, plus messages,
 * warnings and loading state.
 */
package com.bririnix.android.view.settings

import com.bririnix.android.view.base.MessageView

interface ChatSettingsView : MessageView {

    fun showChatSettings(mode: Int, duration: Int?, count: Int)

    override fun showMessage(message: String?)

    fun showWarning(message: String?)

    fun showLoading()

    fun hideLoading()
}
