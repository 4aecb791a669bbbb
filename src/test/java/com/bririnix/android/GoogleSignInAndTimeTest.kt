/*
 * Drives two start-up paths of the app under Robolectric with the local server running. One test
 * presses the welcome screen's Google button, runs the sign-in activity it starts, feeds that
 * activity's result back to LaunchActivity and checks that the welcome screen is unchanged. The
 * other polls the app's time provider until it answers and checks that it is within two seconds of
 * this machine's clock. launch() does the shared start: it grants the permissions, builds and sets
 * up LaunchActivity and drains the main looper.
 */
package com.bririnix.android

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.app.Activity
import android.view.View
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragment
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoogleSignInAndTimeTest {

    private fun launch(): LaunchActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * single throws unless exactly one WelcomeFragment is visible, so the test also fails if the
     * screen shows two or none.
     */
    private fun welcome(activity: LaunchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().single { it.isVisible }

    @Test
    fun googleButtonWithoutPlayServicesEndsInTheCancelBranchOnTheWelcomeScreen() {
        val activity = launch()
        welcome(activity).googleButton.performClick()
        ShadowLooper.idleMainLooper()

        // Android starts the sign-in activity the app asked for; without Play services it gives up.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the Google button starts no sign-in activity", request)
        assertEquals(SignInHubActivity::class.java.name, request.intent.component?.className)
        // Robolectric records the start both in the for-result list and in the plain list. Reading
        // it off the plain list here keeps the final assertNull from seeing this same start.
        shadowOf(activity).nextStartedActivity // the same start, in the plain list
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(hub.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub).resultCode)

        // Delivers the hub's result code and intent to LaunchActivity's onActivityResult as
        // Android would, matched by the intent of the recorded start.
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        ShadowLooper.idleMainLooper()

        // The cancel branch: no account, no message, the welcome screen stays idle.
        val fragment = welcome(activity)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(View.VISIBLE, fragment.googleButton.visibility)
        assertTrue(fragment.signInButton.isEnabled && fragment.signUpButton.isEnabled)
        assertEquals(View.INVISIBLE, fragment.progressBar.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theAppsClockGivesTheServerStandInsSntpTime() {
        val activity = launch()
        // App subscribes to TrueTime at start; the SNTP exchange runs on an io thread.
        val now = waitFor("TrueTime to get the stand-in's time") {
            // now() throws IllegalStateException until the time exchange has finished. Mapping
            // that to null makes waitFor keep polling, for up to 60 seconds.
            try { activity.timeProvider.now() } catch (e: IllegalStateException) { null }
        }
        // The stand-in answers SNTP with its own clock, this machine's.
        assertTrue("clock off by ${now.time - System.currentTimeMillis()} ms",
            Math.abs(now.time - System.currentTimeMillis()) < 2_000)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
