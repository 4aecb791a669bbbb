/*
 * Display contract for one chat's notification settings, identified by chatId, with mode, optional
 * duration, count, messages, warnings and loading state.
 */
package com.bririnix.android.view.settings

import com.bririnix.android.view.base.MessageView

interface NotificationSettingsView : MessageView {

    fun showNotificationSettings(chatId: String, mode: Int, duration: Int?, count: Int)

    override fun showMessage(message: String?)

    fun showWarning(message: String?)

    fun showLoading()

    fun hideLoading()
}
