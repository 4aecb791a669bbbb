/*
 * Checks how the app reacts when the server refuses its next load. The first test ends the session
 * on the server by posting a logout request over plain HTTP with the app's own token. It then
 * relaunches MainActivity and expects a LaunchActivity intent flagged as expired, a cleared local
 * session and the session-expired dialog. The second test raises the server's required version so
 * the load is refused as outdated, and expects the update dialog instead. Its finally block sets
 * the requirement back, so later tests in the class aren't refused.
 */
package com.bririnix.android.view.onboarding

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAuthLogout
import com.bririnix.android.RequestUnion
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.signInToMain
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

/** A session the server has ended is answered with 401, which logs out to the session-expired dialog. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {

    @Test
    fun aLoadOnAnEndedSessionLogsOutAndShowsTheSessionExpiredDialog() {
        val first = signInToMain("14155550205", "Ann")
        // The session ends on the server (signed out from elsewhere).
        val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        val logout = RequestUnion.newBuilder().setAuthLogout(ReqAuthLogout.newBuilder()).build()
        // The request is wrapped with the token the signed-in app holds, so the server ends that
        // very session rather than a new one.
        http.outputStream.use { it.write(wrapRequest(logout, first.presenter.model.authToken).toByteArray()) }
        // A 200 shows the logout was accepted before the app is relaunched.
        assertEquals(200, http.responseCode)

        // The app is opened again: its load is answered with 401.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val relaunch = waitFor("LaunchActivity to start") {
            // nextStartedActivity removes each intent it returns. Intents for other activities
            // started along the way are therefore dropped until LaunchActivity's appears.
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LaunchActivity::class.java.name }
        }
        assertTrue(relaunch.getBooleanExtra("HAS_SESSION_EXPIRED", false))
        assertFalse("the local session is cleared", first.presenter.model.isDataLoaded())

        // Starts LaunchActivity with the very intent the app sent, so it sees the
        // HAS_SESSION_EXPIRED extra.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, relaunch).setup().get()
        // The dialog is posted to the main looper, so it exists only after that queue has run.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(launch.getString(R.string.session_expired), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aLoadAnsweredWithUpgradeRequiredLogsOutAndShowsTheUpdateDialog() {
        signInToMain("14155550206", "Ann")
        // Sets the server's required version to the largest Int, so the app's load is answered as
        // needing an upgrade, as the assertions below expect.
        LocalServer.server.requireVersion(Int.MAX_VALUE)
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            val relaunch = waitFor("LaunchActivity to start") {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LaunchActivity::class.java.name }
            }
            // The default passed is true, so the assertion holds only if the extra is present and
            // false.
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
            // Puts the requirement back to 0 so the raised value doesn't affect later tests
            // against the same server.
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
