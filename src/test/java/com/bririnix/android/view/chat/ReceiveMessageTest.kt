package com.bririnix.android.view.chat

import com.bririnix.android.LocalServer
import com.bririnix.android.model.network.startProcessLifecycle
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the other user sends arrives over the update socket in the open chat; what Ann sends shows once. */
@RunWith(RobolectricTestRunner::class)
class ReceiveMessageTest {

    @Test
    fun theOtherUsersMessageShowsInTheOpenChat() {
        startProcessLifecycle()
        val bob = register("14155550401", "Bob")
        // A first message, so that the app has a chat and opens its update socket.
        send(bob, register("14155550400", "Ann").user.id, "Hi")
        val chat = openChat(signIn("14155550400", "Ann"), bob)

        send(bob, ann(chat), "Over the socket")
        waitFor("Bob's message in the chat") { shown(chat).firstOrNull { it.text == "Over the socket" && it.senderId == bob.user.id } }

        typeAndSend(chat, "Mine")
        sentEvent(chat, "Mine")
        // The socket's frames come in order: once Bob's next message shows, the socket's copy of "Mine" came too.
        send(bob, ann(chat), "Got it")
        waitFor("Bob's answer") { shown(chat).firstOrNull { it.text == "Got it" } }
        assertEquals(listOf("Got it", "Mine", "Over the socket", "Hi"), shown(chat).map { it.text })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
