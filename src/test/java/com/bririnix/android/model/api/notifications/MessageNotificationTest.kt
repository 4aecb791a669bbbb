package com.bririnix.android.model.api.notifications

import android.os.Bundle
import com.bririnix.android.LocalServer
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.view.quick_reply.ReplyService
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A message from another user is notified with a reply action and a mark-seen delete intent;
 * the reply typed into the notification goes to the stand-in (ReplyService → saveEventToSend → chats/send).
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationTest {

    @Test
    fun aNewMessageIsNotifiedAndItsReplyActionSendsTheReply() {
        val sender = OtherUser(PHONE_REPLY_SENDER, "Lou")
        // notifiedMessage has already asserted that the notification lists "Are you there?" and
        // nothing else.
        val (main, notification) = notifiedMessage(sender, PHONE_REPLY, "Kim", PHONE_FRIEND, "Are you there?")
        val me = main.presenter.model.getCurrentUserId()
        assertEquals(AbstractNotificationPresenter.ACTION_MARK_SEEN, shadowOf(notification.deleteIntent).savedIntent.action)
        // single() fails the test unless the reply is the only action on the notification.
        val reply = notification.actions.single()
        // The shadow gives back the Intent that the PendingIntent wraps, so the test can check its
        // target and then fill in the remote input as the system would.
        val intent = shadowOf(reply.actionIntent).savedIntent
        assertEquals(ReplyService::class.java.name, intent.component?.className)

        // The user types into the notification's remote input.
        android.app.RemoteInput.addResultsToIntent(reply.remoteInputs, intent,
                Bundle().apply { putCharSequence(AbstractNotificationPresenter.EXTRA_REPLY, "On my way") })
        // Flags 0 and start id 1 run the service once with the filled intent, as a tap on the
        // notification's send button would.
        Robolectric.buildService(ReplyService::class.java, intent).create().startCommand(0, 1)
        waitFor("the reply on the stand-in") { sender.history(me).firstOrNull { it == "On my way" } }
    }

    companion object {
        private const val PHONE_REPLY = "14155550350"
        private const val PHONE_REPLY_SENDER = "14155550351"
        private const val PHONE_FRIEND = "14155550358"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
