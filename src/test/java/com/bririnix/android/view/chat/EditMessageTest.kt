/*
 * Sends a message, waits for its server id, picks edit in its sheet and sends corrected text. The
 * server's copy and the shown event with the same id must then both carry the new text, so the
 * edit replaces the message instead of adding one.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message sheet's edit puts the text in the input; sending it edits the message (events/edit). */
@RunWith(RobolectricTestRunner::class)
class EditMessageTest {

    @Test
    fun anEditedTextReplacesTheMessageOnBothSides() {
        val bob = register("14155550249", "Bob")
        val chat = openChat(signIn("14155550248", "Ann"), bob)
        typeAndSend(chat, "Helo")
        val sent = sentEvent(chat, "Helo")

        openSheet(chat, sent).edit.performClick()
        // Checks that the edit action copies the old text into the input before it is replaced.
        assertEquals("Helo", chat.input.text.toString())
        typeAndSend(chat, "Hello")

        waitFor("the edited text in the stand-in") { serverEvents().firstOrNull { it["id"] == sent.id && it["text"] == "Hello" } }
        waitFor("the edited text in the list") { shown(chat).firstOrNull { it.id == sent.id && it.text == "Hello" } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
