/*
 * Drives the broadcast flow end to end through Robolectric against the local server. Three users
 * are registered, and two of them are made contacts of the signed-in phone before sign-in, so the
 * picker can list them. The test walks from the main screen to New chat and then New broadcast,
 * picks both contacts, sends one text, and reads the events the server recorded. The pick screen's
 * view holders exist only after a measure and layout pass, so rows are clicked after that pass.
 */
package com.bririnix.android.view.new_broadcast

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.registerOnServer
import com.bririnix.android.signInToMain
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.contacts.addContactOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.startedBy
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.contacts.stubState
import com.bririnix.android.view.new_chat.NewChatActivity
import com.bririnix.android.view.new_chat.NewChatFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** New chat → New broadcast: a text sent to two picked contacts reaches each one's chat (chats/send). */
@RunWith(RobolectricTestRunner::class)
class NewBroadcastTest {

    @Test
    fun aBroadcastSendsOneMessageToEachRecipient() {
        registerOnServer(PHONE, "Ann")
        registerOnServer(LEO, "Leo")
        registerOnServer(MIA, "Mia")
        listOf(LEO, MIA).forEach { addContactOnServer(PHONE, it) }
        val main = signInToMain(PHONE, "Ann")
        main.findViewById<View>(R.id.fab_main).performClick()
        val newChat = startedBy(main, NewChatActivity::class.java)
        newChat.shown<NewChatFragment>().newBroadcastView.performClick()
        val activity = startedBy(newChat, NewBroadcastActivity::class.java)
        val pick = activity.shown<NewBroadcastFragment>()

        val adapter = pick.recyclerView.adapter as UsersListAdapter
        val ids = listOf(stubId(LEO), stubId(MIA))
        val rows = waitFor("both contacts listed") {
            // For each wanted id this finds its adapter position or null. takeIf keeps the block's
            // result null until neither entry is null, so the positions come back in LEO, MIA
            // order once both contacts have loaded.
            ids.map { id -> (0 until adapter.itemCount).firstOrNull { adapter.getUser(it)?.id == id } }.takeIf { null !in it }
        }
        // RecyclerView binds no view holders before measure and layout. A layout 4000 pixels tall
        // leaves room for both rows, so findViewHolderForAdapterPosition can return them.
        pick.recyclerView.measure(0, 0)
        pick.recyclerView.layout(0, 0, 1080, 4000)
        rows.forEach { pick.recyclerView.findViewHolderForAdapterPosition(it!!)!!.itemView.performClick() }
        pick.fab.performClick()
        // Runs the queued main-looper work so the screen change after the fab click has happened
        // before BroadcastFragment is looked up.
        ShadowLooper.idleMainLooper()
        val send = activity.shown<BroadcastFragment>()
        send.input.setText(TEXT)
        send.buttonSend.performClick()

        // One event per recipient, each sent by chats/send to that user's chat.
        val chats = waitFor("the message in both chats") {
            synchronized(stubState()) {
                (stubState().stub("events") as Map<*, *>).values
                        .filter { it!!.stub("sender") == stubId(PHONE) && it.stub("text") == TEXT }.map { it!!.stub("chat") }
            }.takeIf { it.size >= 2 }
        }
        // The wait accepts two or more matching events. Requiring two distinct chat values means
        // two copies landing in one chat fail.
        assertEquals(2, chats.toSet().size)
    }

    companion object {
        private const val PHONE = "14155550306"
        private const val LEO = "14155550307"
        private const val MIA = "14155550318"
        private const val TEXT = "Party at eight"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
