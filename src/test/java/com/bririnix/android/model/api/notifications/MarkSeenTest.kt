package com.bririnix.android.model.api.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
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
        OtherUser(PHONE_FRIEND, "Flo").greetedBy(PHONE_SEEN, "Meg")
        val main = signInToMainController(PHONE_SEEN, "Meg").get()
        val me = main.presenter.model.getCurrentUserId()
        sender.send(me, "First")
        val first = notificationOf(sender)
        assertEquals(listOf("First"), texts(first))

        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(first.deleteIntent).savedIntent)
        waitFor("the shown count reset") {
            main.preferences.getInt(BriefNotificationManager.KEY_SHOWN_UNREAD_COUNT, -1).takeIf { it == 0 }
        }

        // The next message is notified alone: the dismissed one was seen.
        sender.send(me, "Second")
        val next = waitFor("the second message's notification") { notificationOf(sender).takeIf { "Second" in texts(it) } }
        assertEquals(listOf("Second"), texts(next))
    }

    private fun notificationOf(sender: OtherUser): Notification {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val tag = AbstractNotificationPresenter.buildNotificationTag(Peer.generateUniqueId("user", sender.id))
        return waitFor("the chat's notification") { manager.getNotification(tag, BriefNotificationManager.BRIEF_NOTIFICATION_ID) }
    }

    private fun texts(notification: Notification): List<String> =
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.map { it.text.toString() }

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
