/*
 * Receives the notification mode picked in the notify-mode bottom sheet.
 */
package com.bririnix.android.view.settings

import com.bririnix.android.data.NotifyMode

interface NotifyModeListener {
    fun onNotifyModeSelected(notifyMode: NotifyMode)
}
