/*
 * Checks the action sheet of a message the other user sent: edit is hidden while copy and reply
 * show. Copy puts the message's text on the system clipboard, and the sheet then closes on its
 * own.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.ClipboardManager
import android.content.Context
import android.view.View

/** A tap on the other user's message opens its sheet with the actions that fit; copy copies its text. */
@RunWith(RobolectricTestRunner::class)
class MessageSheetTest {

    @Test
    fun theSheetOfAReceivedMessageCopiesItsText() {
        val bob = register("14155550253", "Bob")
        val main = signIn("14155550252", "Ann")
        send(bob, main.presenter.model.getCurrentUserId(), "Copy me")
        val chat = openChat(main, bob)
        val event = waitFor("Bob's text") { shown(chat).firstOrNull { it.text == "Copy me" } }

        // The sheet is opened for the event found in the shown list, so its actions are those of a
        // received text.
        val sheet = openSheet(chat, event)
        assertEquals("Bob's message can't be edited", View.GONE, sheet.edit.visibility)
        assertEquals(View.VISIBLE, sheet.copy.visibility)
        assertEquals(View.VISIBLE, sheet.reply.visibility)
        sheet.copy.performClick()

        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold exactly the message text.
        assertEquals("Copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // isAdded turns false once the sheet is dismissed; takeIf maps false to null, so the wait
        // retries until then.
        waitFor("the sheet to close") { (!sheet.isAdded).takeIf { it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
