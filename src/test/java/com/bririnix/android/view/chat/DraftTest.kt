/*
 * Types into a freshly opened chat and tears the activity down without sending. It then runs the
 * scheduled draft job. The server must hold a draft for Ann's side of the chat, and a reopened
 * chat must fill its input with the same text.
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
import com.bririnix.android.model.jobs.SendDraftJob
import com.bririnix.android.runScheduledJob
import com.evernote.android.job.Job

/** Text left in the input is kept as the chat's draft: SendDraftJob → chats/draft; it is back on reopening. */
@RunWith(RobolectricTestRunner::class)
class DraftTest {

    @Test
    fun leftTextIsSavedAsTheDraft() {
        val bob = register("14155550257", "Bob")
        val main = signIn("14155550256", "Ann")
        val first = startChat(main, bob)
        chatOf(first).input.setText("See you")
        // The text is never sent; the lifecycle calls are what leave it in the input for the draft
        // job below.
        first.pause().stop().destroy()

        assertEquals(Job.Result.SUCCESS, runScheduledJob(SendDraftJob::class.java))
        val annId = main.presenter.model.getCurrentUserId()
        // The view is keyed by Ann's id and the ordered chat key, and the !! throws if the server
        // keeps no view for that pair.
        assertTrue("the stand-in keeps the draft", field(serverView(annId, userChat(annId, bob.user.id))!!, "draft") != null)

        val again = openChat(main, bob)
        waitFor("the draft back in the input") { again.input.text?.toString()?.takeIf { it == "See you" } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
