/*
 * Signs a registered user in by phone through the real onboarding screens. The user is first
 * registered on the local server. LaunchActivity is then built, the phone tab opened and the
 * number entered, and the code the server recorded for that number is typed into the code screen.
 * The test ends by checking that MainActivity starts as a known user, LaunchActivity finishes, and
 * the presenter holds a session.
 */
package com.bririnix.android.view.onboarding

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.view.View
import android.widget.EditText
import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import com.bririnix.android.registerOnServer
import com.bririnix.android.R
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A known user signs in by phone number and the code the server sent. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun aKnownUserSignsInByPhoneAndOpensTheMainScreen() {
        registerOnServer(PHONE, "Ann")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        activity.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = waitFor("the sign-in screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().firstOrNull { it.isVisible }
        }
        // Tab 1 is the phone page. Its fields only appear after the click is processed, hence the
        // idle and the wait that follow.
        signIn.tabsLayout.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        val code = waitFor("the phone page") { signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code) }
        code.setText("1")
        // The dial-code field gets "1" and the number field gets PHONE without its first
        // character, so together the two spell out PHONE.
        signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(PHONE.substring(1))
        // Runs queued main-looper work before Next's enabled state is read.
        ShadowLooper.idleMainLooper()
        assertTrue("Next is enabled for a valid number", signIn.nextButton.isEnabled)
        signIn.nextButton.performClick()

        val verify = waitFor("the code screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
        }
        // Read only once the code screen is visible. assertNotNull guards against no code having
        // been recorded for PHONE.
        val sent = LocalServer.server.lastCode(PHONE)
        assertNotNull("the stand-in sent a code to $PHONE", sent)
        verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(sent)

        // Unlike nextStartedActivity, peek leaves the intent queued. The block yields null until
        // some activity has been started.
        val started = waitFor("MainActivity to start") { shadowOf(activity).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(started.getBooleanExtra("IS_KNOWN_USER", false))
        assertTrue(activity.isFinishing)
        assertTrue("the session from auth/sign_in is stored", activity.presenter.isSignedIn())
    }

    companion object {
        private const val PHONE = "14155550123"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
