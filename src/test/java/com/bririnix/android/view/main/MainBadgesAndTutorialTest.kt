package com.bririnix.android.view.main

import android.widget.TextView
import androidx.core.view.children
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The chats tab shows the unread count; a new user's tutorial runs once and its final button ends it. */
@RunWith(RobolectricTestRunner::class)
class MainBadgesAndTutorialTest {

    @Test
    fun theChatsBadgeCountsUnreadAndTheTutorialEnds() {
        val me = RawClient.signUp(PHONE, "Ann")
        RawClient.signUp("mainscr-badge@example.com", "Bob").apply { send(me.id, "one"); send(me.id, "two") }
        val main = signInToMain(PHONE, "Ann")

        // getBadgesCount → showPosition puts the unread count on the chats tab.
        val badge = main.bottomBar.findTab(R.id.tab_main_chats).findViewById<TextView>(R.id.bb_bottom_bar_counter)
        waitFor({ "the chats badge to read 2; it reads '${badge.text}'" }) { badge.takeIf { it.isShown && it.text == "2" } }

        // A new user gets the tutorial; its four steps end with the final button, which stores the flag.
        val tutorial = waitFor("the tutorial") { main.root.children.filterIsInstance<TutorialView>().firstOrNull() }
        assertFalse("tabs wait for the tutorial", main.bottomBar.children.any { it.isClickable })
        repeat(4) {
            tutorial.findViewById<TextView>(R.id.tv_tutorial_next).performClick()
            ShadowLooper.idleMainLooper()
        }
        assertTrue("tabs work again", main.bottomBar.children.all { it.isClickable })
        assertFalse("the tutorial is done", main.presenter.isFlagSet())
        assertEquals(1, main.preferences.getInt("brief_tutorial_flags", 0) and 1)
    }

    companion object {
        private const val PHONE = "14155550224"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
