package com.bririnix.android.model.api.notifications

import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.sentEvent
import com.bririnix.android.view.chat.typeAndSend
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Dismissing a message notification (MarkSeenReceiver) resets the shown count and marks the message seen.
 * The notification lists only what the other user sent, and dismissing it marks the newest of those seen.
 */
@RunWith(RobolectricTestRunner::class)
class MarkSeenTest {

    @Test
    fun dismissingTheNotificationMarksItsMessageSeen() {
        val sender = OtherUser(PHONE_SEEN_SENDER, "Nat")
        OtherUser(PHONE_FRIEND, "Flo").greetedBy(PHONE_SEEN, "Meg")
        val main = signInToMainController(PHONE_SEEN, "Meg").get()
        val me = main.presenter.model.getCurrentUserId()

        // Meg writes to Nat from the chat and leaves it; Nat writes twice: the notification lists Nat's two alone.
        val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity(main, Peer.generateUniqueId("user", sender.id))).setup()
        val chat = chatOf(chatScreen)
        typeAndSend(chat, "Hi")
        sentEvent(chat, "Hi")
        chatScreen.pause().stop().destroy()
        sender.send(me, "Live one")
        sender.send(me, "Live two")
        val live = waitFor("Nat's two messages notified") { notificationOf(sender).takeIf { "Live two" in texts(it) } }
        assertEquals(listOf("Live one", "Live two"), texts(live))

        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(live.deleteIntent).savedIntent)
        waitFor("the shown count reset") {
            main.preferences.getInt(BriefNotificationManager.KEY_SHOWN_UNREAD_COUNT, -1).takeIf { it == 0 }
        }

        // The next message is notified alone: the dismissed ones were seen.
        sender.send(me, "Second")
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
