/*
 * Tests the New chat screen opened by the main screen's fab, against the local server. One test
 * types a search term and waits for the found user's row. It then lays out the list so the row has
 * a view holder, clicks it, and checks the chat id in the intent that starts ChatActivity. The
 * other test registers two contacts with the same first name and checks that the list keeps both
 * of them.
 */
package com.bririnix.android.view.new_chat

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.registerOnServer
import com.bririnix.android.signInToMain
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.contacts.addContactOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.startedBy
import com.bririnix.android.view.contacts.startedIntent
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Chats tab's button opens New chat, which lists the contacts, and where a user found by name (users/search) opens a chat. */
@RunWith(RobolectricTestRunner::class)
class NewChatTest {

    @Test
    fun aUserFoundBySearchOpensAChatWithThem() {
        registerOnServer(FOUND, "Hugo")
        val main = signInToMain(PHONE, "Ann")
        main.findViewById<View>(R.id.fab_main).performClick()
        val activity = startedBy(main, NewChatActivity::class.java)
        val screen = activity.shown<NewChatFragment>()

        // The term is lowercase while the user registered with a capitalized name, so the test
        // expects the search to match regardless of case.
        screen.searchEditText.setText("hugo")
        val adapter = screen.stub("adapter") as UsersListAdapter
        // Yields the row position of the found user, or null while results are still arriving.
        val row = waitFor("Hugo found") { (0 until adapter.itemCount).firstOrNull { adapter.getUser(it)?.id == stubId(FOUND) } }
        // Without a measure and layout pass the RecyclerView has no bound view holders, so the
        // lookup below would return null.
        screen.recyclerView.measure(0, 0)
        screen.recyclerView.layout(0, 0, 1080, 4000)
        screen.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        // The expected chat id is the text "user" followed by the found user's id.
        assertEquals("user" + stubId(FOUND), startedIntent(activity, ChatActivity::class.java).getStringExtra("CHAT_ID"))
    }

    @Test
    fun twoContactsWithTheSameFirstNameAreBothListed() {
        registerOnServer(OWNER, "Eve")
        registerOnServer(BO_ONE, "Bo")
        registerOnServer(BO_TWO, "Bo")
        addContactOnServer(OWNER, BO_ONE)
        addContactOnServer(OWNER, BO_TWO)
        val main = signInToMain(OWNER, "Eve")
        main.findViewById<View>(R.id.fab_main).performClick()
        val screen = startedBy(main, NewChatActivity::class.java).shown<NewChatFragment>()

        val adapter = screen.stub("adapter") as UsersListAdapter
        val shown = { (0 until adapter.itemCount).mapNotNull { adapter.getUser(it)?.id } }
        // Waits only until either Bo appears, then asserts both. A list that merged or dropped one
        // of two same-named entries therefore fails the assertion rather than timing out.
        waitFor("a contact named Bo listed") { shown().takeIf { stubId(BO_ONE) in it || stubId(BO_TWO) in it } }
        assertTrue("both contacts named Bo are listed", shown().containsAll(listOf(stubId(BO_ONE), stubId(BO_TWO))))
    }

    companion object {
        private const val PHONE = "14155550310"
        private const val FOUND = "14155550311"
        private const val OWNER = "14155550312"
        private const val BO_ONE = "14155550313"
        private const val BO_TWO = "14155550314"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
