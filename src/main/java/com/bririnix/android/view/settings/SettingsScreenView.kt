/*
 * Display contract for the settings screen: callers push a blocked user, the notify mode and each
 * toggle's state (mute, sound, vibrate, in-app browser and read receipts).
 */
package com.bririnix.android.view.settings

import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

interface SettingsScreenView : MessageView {
    fun showBlockedUser(user: User)

    fun showNotifyMode(notifyMode: NotifyMode)

    fun setMuted(muted: Boolean)

    fun setSoundEnabled(soundEnabled: Boolean)

    fun setVibrateEnabled(vibrateEnabled: Boolean)

    fun setInAppBrowserEnabled(enabled: Boolean)

    fun setReadReceiptsEnabled(readReceiptsEnabled: Boolean)
}
