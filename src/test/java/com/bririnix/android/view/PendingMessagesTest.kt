/*
 * Sends a message while the API URL property points at a port with no listener, waits for the
 * SendEventJob that the failed send queues, and then restores the URL. After a trip to the
 * background and a restart of the chat, it waits for the job to be gone and the message to show as
 * ERROR. It then long-presses the message's row. It expects the message to be sent and to appear
 * in the other user's history.
 */
package com.bririnix.android.view

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.model.jobs.SendEventJob
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.StartedActivities
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.sentEvent
import com.bririnix.android.view.chat.shown
import com.bririnix.android.view.chat.typeAndSend
import com.bririnix.android.waitFor
import com.evernote.android.job.JobManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * On each start PendingMessagesObserver cancels the SendEventJobs of pending messages; the message
 * shows as failed and a long press sends it directly.
 */
@RunWith(RobolectricTestRunner::class)
class PendingMessagesTest {

    @Test
    fun onStartTheQueuedSendIsCancelledAndTheMessageIsSentDirectly() {
        val activities = StartedActivities()
        val main = signInToMainController(PHONE, "Nia")
        val bob = OtherUser(OTHER, "Ole")
        val chatCtl = Robolectric.buildActivity(ChatActivity::class.java,
                ChatActivity(main.get(), Peer.generateUniqueId("user", bob.id))).setup()
        val chat = chatOf(chatCtl)
        // A lambda, so each call reads the JobManager's current requests for the SendEventJob tag.
        val sendJobs = { JobManager.instance().getAllJobRequestsForTag(SendEventJob::class.java.canonicalName!!) }

        // The API host does not answer (nothing listens on port 9): the send fails and a SendEventJob is queued.
        val apiUrl = System.getProperty("bririnix.api.url")
        System.setProperty("bririnix.api.url", "http://127.0.0.1:9/api/")
        try {
            typeAndSend(chat, "Sent later")
            waitFor("the queued SendEventJob") { sendJobs().firstOrNull() }
        } finally {
            // The restore is in finally, so later sends reach the local server again even when the
            // wait for the job fails.
            System.setProperty("bririnix.api.url", apiUrl)
        }

        // The app goes to the background and starts again.
        activities.toBackground()
        // The chat activity is started and resumed again after toBackground; this is the start on
        // which the queued job is expected to be cancelled.
        chatCtl.start().resume()
        waitFor("the SendEventJob cancelled") { sendJobs().isEmpty().takeIf { it } }
        val failed = waitFor("the message shown as failed") {
            shown(chat).firstOrNull { it.text == "Sent later" && it.state == Event.EventState.ERROR }
        }

        // The failed event's position comes from the shown list; waitFor then retries until the
        // RecyclerView has bound a holder at that position.
        val position = shown(chat).indexOf(failed)
        waitFor("the message's row") { chat.recyclerView.findViewHolderForAdapterPosition(position) }
                .itemView.findViewById<View>(R.id.layout_message).performLongClick()
        sentEvent(chat, "Sent later")
        // The first entry of the receiver's history with this user is expected to be the message
        // sent by the long press.
        assertEquals("Sent later", bob.history(main.get().presenter.model.getCurrentUserId()).first())
    }

    companion object {
        private const val PHONE = "14155550487"
        private const val OTHER = "14155550488"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
