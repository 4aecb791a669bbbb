/*
 * Checks under Robolectric that a fresh start of LaunchActivity runs with the App application
 * class and shows a visible WelcomeFragment. The local server is started once for the class,
 * before the test.
 */
package com.bririnix.android

import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun aFreshInstallStartsAppAndShowsTheWelcomeScreen() {
        // Android grants the manifest's normal permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Runs the main looper's queued work, so fragment transactions posted during setup have
        // finished before the fragment list is read.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.application is App)
        assertTrue(activity.supportFragmentManager.fragments.any { it is WelcomeFragment && it.isVisible })
    }

    companion object {
        /**
         * Runs once before the test, so the host settings that LocalServer sets are in place when
         * the activity is built.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
