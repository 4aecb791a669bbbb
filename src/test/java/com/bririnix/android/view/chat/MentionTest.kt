/*
 * Checks that a mention run in a received text becomes a MentionSpan, and that its long press
 * offers options whose second item, Open, starts the mentioned user's chat. The mentioned user
 * gets a username first, so the text can carry it. The sender posts the message straight to the
 * local server, then the reader's chat is opened and the row's TextView taken.
 */
package com.bririnix.android.view.chat

import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.RequestUnion
import com.bririnix.android.Run
import com.bririnix.android.TextRunType
import com.bririnix.android.data.Peer
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.post
import com.bririnix.android.view.chat.mentions.MentionSpan
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A mention in a received message, pressed and opened, opens the mentioned user's chat (EventBus.openUsername). */
@RunWith(RobolectricTestRunner::class)
class MentionTest {

    @Test
    fun anOpenedMentionOpensThatUsersChat() {
        val bob = register("14155550621", "Bob")
        val cleo = register("cleo.mention@example.com", "Cleo")
        setUsername(cleo, "cleo_m")
        val main = signIn("14155550620", "Ann")
        // Bob's app sends the mention as a run: byte 4, 7 long, of Cleo's id.
        val mention = Run.newBuilder().setStartTime(4).setEndTime(7).setAction(TextRunType.RunMention).setDuration(cleo.user.id).build()
        // The peer is the signed-in user, so the message lands in that user's chat with the
        // sender, carrying the one mention run built above.
        post(RequestUnion.newBuilder().setChatsSend(ReqChatsSend.newBuilder().setPeer(Peer(main.presenter.model.getCurrentUserId(), "user").toProto())
                .setText("Ask @cleo_m").setRandomId(System.nanoTime()).addAllRuns(listOf(mention))).build(), bob.token)
        val chat = openChat(main, bob)

        val text = textOf(chat, waitFor("Bob's message") { shown(chat).firstOrNull { it.text == "Ask @cleo_m" } })
        (text.text as Spanned).let { it.getSpans(0, it.length, MentionSpan::class.java) }.single().onLongClick(text)
        // The long press shows an AlertDialog; takeIf gives null until Robolectric's latest dialog
        // is one and is showing, so the wait retries until then.
        val options = waitFor("the mention's options") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Open", options.listView.adapter.getItem(1))
        // Position 1 is the item asserted as Open just above, so this click chooses opening the
        // mention.
        options.listView.performItemClick(null, 1, 1)
        val opened = chatOfLink(started(chat.requireActivity(), "the mention to open") { it.data != null })
        // CHAT_ID is the peer type followed by the id, for example "user" then the mentioned
        // user's id.
        assertEquals("user" + cleo.user.id, opened.getStringExtra("CHAT_ID"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
