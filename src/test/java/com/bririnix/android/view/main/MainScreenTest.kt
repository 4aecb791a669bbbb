package com.bririnix.android.view.main

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.view.actions.TasksListFragment
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.hubs_list.HubListFragment
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import com.bririnix.android.view.settings.SettingsFragment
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
import java.net.HttpURLConnection
import java.net.URL

/** Issue 14, jobs 1 and 2: after signing in, the main screen's first load completes and the tabs switch. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun afterSignInTheFirstLoadCompletesAndTheTabsSwitch() {
        registerOnServer(PHONE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // Sign in by phone, as the app does (see SignInTest).
        launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = waitFor("the sign-in screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().firstOrNull { it.isVisible }
        }
        signIn.tabsLayout.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        waitFor("the phone page") { signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code) }.setText("1")
        signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(PHONE.substring(1))
        ShadowLooper.idleMainLooper()
        signIn.nextButton.performClick()
        val verify = waitFor("the code screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
        }
        verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(LocalServer.server.lastCode(PHONE))
        val intent = waitFor("MainActivity to start") { shadowOf(launch).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // Job 1: onCreate → MainPresenter.refresh → ChatRepository.loadData fetches everything into the store.
        val ctl = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        val main = ctl.start().postCreate(null).resume().visible().get()
        var outcome: Any? = null
        main.presenter.model.observeColdStart().subscribe { outcome = it }
        waitFor("the first load to end") { outcome.takeIf { it != LoadingOutcome } }
        assertEquals("users/info, contacts, chats/list, tasks and tags/list load", ReadyOutcome, outcome)
        assertNotNull("the signed-in user is stored", main.presenter.model.getCurrentUser())
        // A user with no chats gets no chats-loaded flag (the first page is empty); the others are set.
        for (key in listOf("brief_contacts_loaded", "brief_actions_loaded", "brief_hubs_loaded")) {
            assertTrue("$key is set", main.preferences.getBoolean(key, false))
        }
        assertTrue("the main screen stays open", !main.isFinishing)
        assertShows(main, ChatListFragment::class.java)

        // Job 2: each bottom bar tab shows its screen.
        clickTab(main, R.id.tab_main_tasks)
        assertShows(main, TasksListFragment::class.java)
        clickTab(main, R.id.tab_main_hubs)
        assertShows(main, HubListFragment::class.java)
        clickTab(main, R.id.tab_main_settings)
        assertShows(main, SettingsFragment::class.java)
        clickTab(main, R.id.tab_main_chats)
        assertShows(main, ChatListFragment::class.java)
    }

    private fun clickTab(main: MainActivity, tabId: Int) {
        main.bottomBar.findTab(tabId).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun assertShows(main: MainActivity, type: Class<out Fragment>) {
        val shown = main.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue("expected ${type.simpleName}, shows ${shown?.javaClass?.simpleName}", type.isInstance(shown) && shown!!.isVisible)
    }

    /** Polls, idling the main looper, until [value] gives non-null (background Rx work runs on real threads). */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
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
                .setPassword(LocalServer.server.lastCode(phone)).setNickname(sent.response.sentCode.hash).setEmail("Ann")).build())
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
        private const val PHONE = "14155550199"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
