/*
 * Checks that two messages sent by another user arrive over the app's update socket and are stored
 * in the chat once each, in order. A friend's chat is created before sign-in so that the app opens
 * the socket. The sender's two messages are then read back from the store's events for the
 * sender's peer id.
 */
package com.bririnix.android.model.network

import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A message from another signed-in user arrives over the socket (WebsocketService → UpdateProcessor → UpdateHandler) in the store. */
@RunWith(RobolectricTestRunner::class)
class MessageOverSocketTest {

    @Test
    fun aMessageFromAnotherSignedInUserArrivesOverTheSocket() {
        val sender = OtherUser(PHONE_SENDER, "Cid")
        // greetedBy gives the receiver an existing chat, so the app opens its update socket when
        // it loads.
        OtherUser(PHONE_FRIEND, "Dee").greetedBy(PHONE_RECEIVER, "Ben")
        val main = signInToMainController(PHONE_RECEIVER, "Ben").get()
        val me = main.presenter.model.getCurrentUserId()

        sender.send(me, "Hello Ben")
        sender.send(me, "Still there?")

        val chat = Peer.generateUniqueId("user", sender.id)
        // ">= 2" lets the wait end even if a message is stored twice; the exact list check below
        // then catches it.
        val events = waitFor("the messages in the store") {
            main.presenter.model.dataBase.observeEvents(chat).blockingFirst().takeIf { it.size >= 2 }
        }
        // Each once, in order: the second frame's sequence follows the first's.
        assertEquals(listOf("Hello Ben", "Still there?"), events.map { it.text })
        // events[1] is "Still there?", so this checks that the sender id is kept on a message that
        // came over the socket.
        assertEquals(sender.id, events[1].senderId)
    }

    companion object {
        private const val PHONE_RECEIVER = "14155550341"
        private const val PHONE_SENDER = "14155550342"
        private const val PHONE_FRIEND = "14155550357"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
