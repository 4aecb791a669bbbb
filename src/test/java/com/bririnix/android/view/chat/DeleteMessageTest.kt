/*
 * Has Ann send a message and waits until it shows as sent with a server id. Ann then opens the
 * message's sheet, confirms the delete dialog and runs the scheduled delete job. The server's
 * event must then be hidden for Ann alone rather than removed, and Ann's list must no longer show
 * it.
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
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.runScheduledJob
import com.evernote.android.job.Job
import org.robolectric.shadows.ShadowDialog

/** The message sheet's delete, confirmed, deletes the message for this user: DeleteEventsJob → events/delete. */
@RunWith(RobolectricTestRunner::class)
class DeleteMessageTest {

    @Test
    fun aConfirmedDeleteHidesTheMessage() {
        val bob = register("14155550251", "Bob")
        val chat = openChat(signIn("14155550250", "Ann"), bob)
        typeAndSend(chat, "Oops")
        val sent = sentEvent(chat, "Oops")

        openSheet(chat, sent).delete.performClick()
        val dialog = waitFor("the delete dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteEventsJob::class.java))
        // first throws if no server event has the sent id, so a message that never reached the
        // server fails here.
        val onServer = serverEvents().first { it["id"] == sent.id }
        assertEquals("hidden for Ann only", setOf(ann(chat)), onServer["hiddenFor"])
        // takeIf turns false into null, so waitFor keeps retrying until no shown event has the id.
        waitFor("the message gone from the list") { shown(chat).none { it.id == sent.id }.takeIf { it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
