package com.bririnix.android.view.onboarding

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAuthLogout
import com.bririnix.android.RequestUnion
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.registerOnServer
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Issue 13, job 8: a session the server has ended is answered with 401, which logs out to the session-expired dialog. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {

    /**
     * Signs [phone] in through the code screen and starts MainActivity, waiting for its first load and the first run's
     * cold start to end (two loads, each Loading then Ready), watched from before the first one begins.
     */
    private fun signInAndLoad(phone: String): MainActivity {
        registerOnServer(phone, "Ann")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = waitFor("the sign-in screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().firstOrNull { it.isVisible }
        }
        signIn.tabsLayout.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        waitFor("the phone page") { signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code) }.setText("1")
        signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(phone.substring(1))
        ShadowLooper.idleMainLooper()
        signIn.nextButton.performClick()
        val verify = waitFor("the code screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
        }
        var loads = 0
        var loading = false
        launch.presenter.model.observeColdStart().subscribe {
            if (it == LoadingOutcome) loading = true
            if (it == ReadyOutcome && loading) { loads++; loading = false }
        }
        verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(LocalServer.server.lastCode(phone))
        val started = waitFor("MainActivity to start") { shadowOf(launch).peekNextStartedActivity() }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        waitFor("the first load and the cold start") { (loads >= 2).takeIf { it } }
        return main
    }

    @Test
    fun aLoadOnAnEndedSessionLogsOutAndShowsTheSessionExpiredDialog() {
        val first = signInAndLoad("14155550205")
        // The session ends on the server (signed out from elsewhere).
        val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        val logout = RequestUnion.newBuilder().setAuthLogout(ReqAuthLogout.newBuilder()).build()
        http.outputStream.use { it.write(wrapRequest(logout, first.presenter.model.authToken).toByteArray()) }
        assertEquals(200, http.responseCode)

        // The app is opened again: its load is answered with 401.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val relaunch = waitFor("LaunchActivity to start") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LaunchActivity::class.java.name }
        }
        assertTrue(relaunch.getBooleanExtra("HAS_SESSION_EXPIRED", false))
        assertFalse("the local session is cleared", first.presenter.model.isDataLoaded())

        val launch = Robolectric.buildActivity(LaunchActivity::class.java, relaunch).setup().get()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(launch.getString(R.string.session_expired), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aLoadAnsweredWithUpgradeRequiredLogsOutAndShowsTheUpdateDialog() {
        signInAndLoad("14155550206")
        LocalServer.server.requireVersion(Int.MAX_VALUE)
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            val relaunch = waitFor("LaunchActivity to start") {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LaunchActivity::class.java.name }
            }
            assertFalse(relaunch.getBooleanExtra("HAS_SESSION_EXPIRED", true))
            val launch = Robolectric.buildActivity(LaunchActivity::class.java, relaunch).setup().get()
            assertTrue(launch.prefs.getBoolean("IS_UPGRADE_REQUIRED", false))
            ShadowLooper.idleMainLooper()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertFalse("only the store button leaves it", shadowOf(dialog).isCancelable)
            assertEquals(launch.getString(R.string.update_required_message),
                    dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        } finally {
            LocalServer.server.requireVersion(0)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
