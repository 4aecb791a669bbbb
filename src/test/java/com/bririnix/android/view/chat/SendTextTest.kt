package com.bririnix.android.view.chat

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A typed text goes out by chats/send, lands in the chat with the other user, and shows as sent; the emptied input's send button is off. */
@RunWith(RobolectricTestRunner::class)
class SendTextTest {

    @Test
    fun aTypedTextIsSentToTheOtherUser() {
        val bob = register("14155550241", "Bob")
        val chat = openChat(signIn("14155550240", "Ann"), bob)

        typeAndSend(chat, "Hello Bob")

        val onServer = waitFor("the text in the stand-in") { serverEvents().firstOrNull { it["text"] == "Hello Bob" } }
        assertEquals(userChat(ann(chat), bob.user.id), onServer["chat"])
        assertEquals(onServer["id"], sentEvent(chat, "Hello Bob").id)
        assertTrue("the input is cleared", chat.input.text.isNullOrEmpty())
        assertFalse("the send button is off", chat.view!!.findViewById<View>(R.id.button_chat_send).isEnabled)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
