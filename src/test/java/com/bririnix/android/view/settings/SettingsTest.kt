package com.bririnix.android.view.settings

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Issue 19, job 1: the global notify mode chosen in the Settings tab is stored and sent to the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun theNotifyModeChosenInSettingsIsStoredAndSentToTheServer() {
        val main = signIn()
        main.findViewById<View>(R.id.tab_main_settings).performClick()
        val settings = waitFor("the settings screen") {
            main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.isVisible }
        }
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

    /** Signs in through LaunchActivity by phone and the code the stand-in sent, and starts the MainActivity it asks for. */
    private fun signIn(): MainActivity {
        registerOnServer(PHONE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = waitFor("the sign-in screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().firstOrNull { it.isVisible }
        }
        signIn.tabsLayout.getTabAt(1)!!.view.performClick()
        waitFor("the phone page") { signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code) }.setText("1")
        signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(PHONE.substring(1))
        ShadowLooper.idleMainLooper()
        signIn.nextButton.performClick()
        val verify = waitFor("the code screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
        }
        verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(LocalServer.server.lastCode(PHONE))
        val started: Intent = waitFor("MainActivity to start") { shadowOf(launch).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Polls, idling the main looper, until [value] gives non-null (background Rx work runs on real threads). */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** Signs [phone] up on the stand-in with the app's auth packets, as a user who registered before. */
    private fun registerOnServer(phone: String) {
        val sent = post(RequestUnion.newBuilder().setAuthSendCode(ReqAuthSendCode.newBuilder().setPurpose(phone)).build())
        post(RequestUnion.newBuilder().setAuthSignup(ReqAuthSignup.newBuilder()
                .setPassword(LocalServer.server.lastCode(phone)).setNickname(sent.response.sentCode.hash).setEmail("Ben")).build())
    }

    private fun post(union: RequestUnion): ResponsePacket {
        val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(wrapRequest(union).toByteArray()) }
        assertEquals(200, http.responseCode)
        return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }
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
