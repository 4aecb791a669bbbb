/*
 * Signs up a contact who sends the user one message, signs the user in, opens search from the
 * menu, and types two queries. A name query must list the contact's chat exactly once among the
 * local chat results. A word from the message must yield one event from the server, and tapping
 * that row must start ChatActivity for the sender.
 */
package com.bririnix.android.view.chatslist

import com.bririnix.android.LocalServer
import com.bririnix.android.field
import com.bririnix.android.R
import com.bririnix.android.data.Peer
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search from the chat list finds a chat locally and a message on the server (events/search). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchFindsAChatAndAMessageThatOpensItsChat() {
        val me = RawClient.signUp(PHONE, "Ann")
        val bob = RawClient.signUp("mainscr-searchbob@example.com", "Bob").apply { send(me.id, "lunch tomorrow?") }
        val main = signInToMain(PHONE, "Ann")
        waitFor("the chat list") { main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible } }

        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = waitFor("the search screen") {
            main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.isVisible }
        }
        val adapter = search.field("adapter") as ChatListAdapter2

        // Local results: Bob's chat, once.
        search.searchEditText.setText("Bob")
        // Polls the adapter's model until a chat named Bob appears; the assertion below then
        // requires it to be the only chat entry.
        val local = waitFor("Bob's chat found") { adapter.model?.takeIf { m -> m.data.any { it.chat?.chatName == "Bob" } } }
        assertEquals(listOf("Bob"), local.data.mapNotNull { it.chat?.chatName })

        // Server results: the message, through events/search.
        search.searchEditText.setText("lunch")
        // An eventsCount of exactly 1 is the server's single hit for the word from the one message
        // sent.
        waitFor("the message found on the server") { adapter.model?.takeIf { it.eventsCount == 1 } }
        val row = waitFor("the message row") {
            (0 until adapter.itemCount).mapNotNull { search.recyclerView.findViewHolderForAdapterPosition(it) as? SearchItemVh }.firstOrNull()
        }
        row.itemView.performClick()
        // Drains every activity started so far, since the chat may not be the only one; the
        // ChatActivity intent must carry the sender's user peer id as CHAT_ID.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val chat = started.first { it.component?.className == ChatActivity::class.java.name }
        assertEquals(Peer.generateUniqueId("user", bob.id), chat.getStringExtra("CHAT_ID"))
    }

    companion object {
        private const val PHONE = "14155550223"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
