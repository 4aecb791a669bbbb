/*
 * Drives a full block flow against LocalServer, which is started once for the class. Bob registers
 * and texts Ann, and Ann opens his chat. The test then scrolls to the block button at the end of
 * the history and confirms the dialog. Last, it runs the scheduled job by hand and reads Ann's
 * account on the server. Each step waits in waitFor, and the job does nothing until
 * runScheduledJob is called.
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.runScheduledJob
import com.evernote.android.job.Job
import org.robolectric.shadows.ShadowDialog

/** The block button above a stranger's chat blocks them: ChangeUserBlockedJob → users/block. */
@RunWith(RobolectricTestRunner::class)
class BlockUserTest {

    @Test
    fun theFirstBlocksButtonBlocksTheOtherUser() {
        val bob = register("14155550255", "Bob")
        val main = signIn("14155550254", "Ann")
        val annId = main.presenter.model.getCurrentUserId()
        // Sent by a raw request before the chat opens; the wait below then confirms that it
        // reached Ann's list.
        send(bob, annId, "Buy now")
        val chat = openChat(main, bob)
        waitFor("Bob's text") { shown(chat).firstOrNull { it.text == "Buy now" } }

        // The button's row is at the end of the adapter, so each retry scrolls to the last
        // position. The view counts only once it is found and shown; an unbound or hidden view
        // makes waitFor try again.
        val button = waitFor("the block button above the history") {
            chat.recyclerView.scrollToPosition(chat.renderer.chatAdapter.itemCount - 1)
            chat.recyclerView.findViewById<TextView>(R.id.btn_first_block_left)?.takeIf { it.isShown }
        }
        assertEquals(main.getString(R.string.block_user), button.text.toString())
        button.performClick()
        waitFor("the block dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Clicking confirm only schedules the job; running it here sends the block request, and
        // the server check below holds only after it succeeds.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeUserBlockedJob::class.java))
        // The blocked set must equal exactly Bob's id, so any extra entry fails.
        assertEquals(setOf(bob.user.id), field(serverAccount(annId), "blocked"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
