/*
 * Checks four local switches in Settings: sounds, vibration, the in-app browser and dark mode.
 * They start as on, on, on and off. Each row is tapped once and the confirmation dialog is
 * accepted, after which the model must hold the flipped values. The accepted dialog starts
 * LaunchActivity again within the same process, and that screen must be in night mode. Settings
 * opened from the MainActivity it starts must then show the stored values.
 */
package com.bririnix.android.view.settings

import android.content.DialogInterface
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.view.chat.started
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Sounds, vibration, the in-app browser and dark mode are stored and survive the settings' restart, which dark mode puts in night mode. */
@RunWith(RobolectricTestRunner::class)
class LocalSettingsTest {

    @Test
    fun theSwitchesAreStoredAndShownAgainAfterARestart() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        // The read is a lambda so it can be applied again to the settings screen opened after the
        // restart.
        val switches = { s: SettingsFragment ->
            listOf(s.soundsSwitch, s.vibrateSwitch, s.inAppBrowserSwitch, s.darkModeSwitch).map { it.isChecked } }
        assertEquals(listOf(true, true, true, false), switches(settings))

        for (row in listOf(R.id.layout_settings_sounds, R.id.layout_settings_vibrate, R.id.layout_settings_in_app_browser,
                R.id.layout_settings_dark_mode)) {
            settings.view!!.findViewById<View>(row).performClick()
            ShadowLooper.idleMainLooper() // ButterKnife takes one click per frame
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs the main-looper work queued by the dialog click before the model is read.
        ShadowLooper.idleMainLooper()
        val model = appModel()
        assertEquals(listOf(false, false, false, true),
                listOf(model.isSoundEnabled, model.isVibrateEnabled, model.isInAppBrowserEnabled, model.isDarkModeEnabled))

        // The restart stays in this process: the screens start again from the intent that Restart started.
        val restart = started(main, "the restart") { it.component?.className == LaunchActivity::class.java.name }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, restart).setup().get()
        // Only the night bits of uiMode are compared, which UI_MODE_NIGHT_MASK isolates.
        assertEquals("the restarted screen is in night mode", Configuration.UI_MODE_NIGHT_YES,
                launch.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // MainActivity is built from the intent LaunchActivity starts, and Settings is opened on
        // it to read the switches again.
        val again = openSettings(Robolectric.buildActivity(MainActivity::class.java,
                started(launch, "the main screen") { it.component?.className == MainActivity::class.java.name }).setup().get())
        assertEquals(listOf(false, false, false, true), switches(again))
    }

    companion object {
        private const val PHONE = "14155550323"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
