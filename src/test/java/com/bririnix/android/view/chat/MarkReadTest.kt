/*
 * Checks, against the local server started once for the class, that a received text shown in an
 * open chat is recorded as read by ReadEventsJob. The test registers the sender, signs in the
 * reader, sends one text and waits until the chat shows it. It then runs the job and reads the
 * server's view of that user chat.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bririnix.android.model.jobs.ReadEventsJob
import com.bririnix.android.runScheduledJob
import com.evernote.android.job.Job

/** Opening a chat marks its shown messages read: ReadEventsJob → chats/read. */
@RunWith(RobolectricTestRunner::class)
class MarkReadTest {

    @Test
    fun theShownMessageIsMarkedReadOnTheServer() {
        val bob = register("14155550245", "Bob")
        val main = signIn("14155550244", "Ann")
        val annId = main.presenter.model.getCurrentUserId()
        send(bob, annId, "Read me")
        val chat = openChat(main, bob)
        val event = waitFor("Bob's text in the chat") { shown(chat).firstOrNull { it.text == "Read me" } }

        // The scheduled job is run by hand and must report SUCCESS before the server's state is
        // read.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ReadEventsJob::class.java))
        assertEquals(event.id, field(serverView(annId, userChat(annId, bob.user.id))!!, "read"))
        // Marking a message read must not delete it: exactly one undeleted event with this text
        // stays on the server.
        assertEquals("the history stays", 1, serverEvents().count { it["text"] == "Read me" && it["deleted"] == false })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
