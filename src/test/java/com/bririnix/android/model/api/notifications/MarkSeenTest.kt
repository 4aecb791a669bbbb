package com.bririnix.android.model.api.notifications

import com.bririnix.android.LocalServer
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 21, job 8: dismissing a message notification (MarkSeenReceiver) resets the shown count and marks the message seen. */
@RunWith(RobolectricTestRunner::class)
class MarkSeenTest {

    @Test
    fun dismissingTheNotificationMarksItsMessageSeen() {
        val sender = OtherUser(PHONE_SEEN_SENDER, "Nat")
        val (main, first) = notifiedMessage(sender, PHONE_SEEN, "Meg", PHONE_FRIEND, "First")

        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(first.deleteIntent).savedIntent)
        waitFor("the shown count reset") {
            main.preferences.getInt(BriefNotificationManager.KEY_SHOWN_UNREAD_COUNT, -1).takeIf { it == 0 }
        }

        // The next message is notified alone: the dismissed one was seen.
        sender.send(main.presenter.model.getCurrentUserId(), "Second")
        val next = waitFor("the second message's notification") { notificationOf(sender).takeIf { "Second" in texts(it) } }
        assertEquals(listOf("Second"), texts(next))
    }

    companion object {
        private const val PHONE_SEEN = "14155550352"
        private const val PHONE_SEEN_SENDER = "14155550353"
        private const val PHONE_FRIEND = "14155550359"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
