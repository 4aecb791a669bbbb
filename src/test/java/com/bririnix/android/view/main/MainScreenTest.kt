package com.bririnix.android.view.main

import androidx.fragment.app.Fragment
import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import com.bririnix.android.signInByPhone
import com.bririnix.android.R
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.view.actions.TasksListFragment
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.hubs_list.HubListFragment
import com.bririnix.android.view.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After signing in, the main screen's first load completes and the tabs switch. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun afterSignInTheFirstLoadCompletesAndTheTabsSwitch() {
        // Sign in by phone, as the app does (see SignInTest).
        val intent = signInByPhone(PHONE, "Ann")

        // onCreate → MainPresenter.refresh → ChatRepository.loadData fetches everything into the store.
        val ctl = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        val main = ctl.start().postCreate(null).resume().visible().get()
        var outcome: Any? = null
        main.presenter.model.observeColdStart().subscribe { outcome = it }
        waitFor("the first load to end") { outcome.takeIf { it != LoadingOutcome } }
        assertEquals("users/info, contacts, chats/list, tasks and tags/list load", ReadyOutcome, outcome)
        // On a first run, Ready starts the version's cold start (checkAppVersion): the store is cleared and loaded
        // again, so the user and the flags are awaited. A user with no chats gets no chats-loaded flag (the first page is
        // empty); the others are set.
        val keys = listOf("brief_contacts_loaded", "brief_actions_loaded", "brief_hubs_loaded")
        waitFor("the signed-in user stored and $keys set") {
            main.presenter.model.getCurrentUser().takeIf { outcome == ReadyOutcome && keys.all { main.preferences.getBoolean(it, false) } }
        }
        assertTrue("the main screen stays open", !main.isFinishing)
        assertShows(main, ChatListFragment::class.java)

        // Each bottom bar tab shows its screen.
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

    companion object {
        private const val PHONE = "14155550199"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
