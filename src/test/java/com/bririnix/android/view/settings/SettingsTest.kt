package com.bririnix.android.view.settings

import android.view.View
import android.widget.TextView
import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import com.bririnix.android.R
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.view.onboarding.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The global notify mode chosen in the Settings tab is stored and sent to the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun theNotifyModeChosenInSettingsIsStoredAndSentToTheServer() {
        // After the first run's cold start, which would clear the store while the mode is set.
        val (main, settings) = signInToSettings(PHONE, "Ben")
        val model = (main.application as App).appComponent.dataStore()
        assertNotEquals(NotifyMode.NOTIFY_NONE, model.getNotifyMode())
        assertNotEquals(NotifyMode.NOTIFY_NONE, model.getCurrentUser()?.notifyMode)

        settings.view!!.findViewById<View>(R.id.layout_settings_notifications).performClick()
        val sheet = waitFor("the notify mode sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<NotifyModeBottomSheet>().firstOrNull { it.view != null }
        }
        sheet.view!!.findViewById<View>(R.id.btn_notify_mode_nothing).performClick()

        waitFor("the stored notify mode") { model.getNotifyMode().takeIf { it == NotifyMode.NOTIFY_NONE } }
        val shown = settings.view!!.findViewById<TextView>(R.id.tv_settings_notify_mode)
        waitFor("the settings row to show the mode") { shown.text.toString().takeIf { it == main.getString(R.string.nothing) } }
        // Set on the own user only once the server has accepted account/updateNotifySettings.
        waitFor("the server to accept the mode") {
            model.getCurrentUser()?.notifyMode?.takeIf { it == NotifyMode.NOTIFY_NONE }
        }
    }

    companion object {
        private const val PHONE = "14155550177"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
