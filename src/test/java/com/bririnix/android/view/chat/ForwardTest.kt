/*
 * Walks a forward from Bob's chat into Cid's across three activities, each built by hand because
 * Robolectric does not start them. These are the chat, the ForwardActivity built from the picker
 * intent, and the target ChatActivity built from the intent the picker starts. The server event
 * that carries Bob's id as fwdFrom must sit in Ann and Cid's chat with the original text. The same
 * id must then appear in the target chat's list.
 */
package com.bririnix.android.view.chat

import android.view.View
import android.widget.TextView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.select_chat.ForwardActivity
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet's forward opens the chat picker; the picked chat sends the message on (events/forward). */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {

    @Test
    fun aForwardedMessageArrivesInThePickedChat() {
        val bob = register("14155550405", "Bob")
        val cid = register("14155550406", "Cid")
        // Cid's message to Ann makes Cid's chat exist before the picker lists chats.
        send(cid, register("14155550404", "Ann").user.id, "Hi")
        val main = signIn("14155550404", "Ann")
        send(bob, main.presenter.model.getCurrentUserId(), "Pass it on")
        val chat = openChat(main, bob)
        val event = waitFor("Bob's text") { shown(chat).firstOrNull { it.text == "Pass it on" } }

        openSheet(chat, event).forward.performClick()
        val pick = waitFor("the chat picker") { shadowOf(chat.requireActivity()).nextStartedActivity }
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, pick).setup().get()
        val list = waitFor("the chats to forward to") {
            forward.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
        }
        // The picker row is found by its shown chat name among the children now laid out, not by
        // adapter position.
        waitFor("Cid's chat in the picker") {
            (0 until list.chatsRecyclerView.childCount).map { list.chatsRecyclerView.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_item_chat_name).text.toString() == "Cid" }
        }.performClick()
        val started = waitFor("Cid's chat to start") {
            // The forward activity may start other intents first, so the queue is drained until
            // one targets ChatActivity.
            generateSequence { shadowOf(forward).nextStartedActivity }.firstOrNull { it.component?.className == ChatActivity::class.java.name }
        }
        val target = chatOf(Robolectric.buildActivity(ChatActivity::class.java, started).setup())
        // Send is tapped with an empty input, and the server check below expects this tap to
        // produce the forwarded event.
        target.view!!.findViewById<View>(R.id.button_chat_send).performClick()

        val onServer = waitFor("the forward on the stand-in") { serverEvents().firstOrNull { it["fwdFrom"] == bob.user.id } }
        assertEquals(userChat(ann(chat), cid.user.id), onServer["chat"])
        assertEquals("Pass it on", onServer["text"])
        // The description lambda lists the shown ids and texts, so a timeout reports what the
        // target chat held instead.
        waitFor({ "the forwarded message in Cid's chat: " + shown(target).map { it.id to it.text } }) { shown(target).firstOrNull { it.id == onServer["id"] && it.text == "Pass it on" } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
