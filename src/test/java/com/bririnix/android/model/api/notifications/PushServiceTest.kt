/*
 * Checks that a push arriving while the app is in the background makes the app fetch the pushed
 * message, store it and notify it. StartedActivities is created before sign-in so that it also
 * stops LaunchActivity, which lets the app reach the background and close its socket. The message
 * is then sent, and a Firebase message intent goes straight to PushService. The test passes only
 * once the notification is shown and the store holds exactly that message, whichever of the two
 * comes first.
 */
package com.bririnix.android.model.api.notifications

import android.app.NotificationManager
import android.content.Intent
import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.model.network.StartedActivities
import com.bririnix.android.waitFor
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push (user_id, text) runs the update check, whose message is stored and notified. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    @Test
    fun aPushInTheBackgroundFetchesTheMessageAndNotifiesIt() {
        // This must come before signInToMainController, or the activities started during sign-in
        // are never tracked or stopped.
        val activities = StartedActivities()
        val model = signInToMainController(PHONE_PUSH, "Ola").get().presenter.model
        // The message is sent only after this, so it cannot arrive over the still-open socket.
        activities.toBackground()
        val sender = OtherUser(PHONE_PUSH_SENDER, "Pat")
        // The socket is closed in the background: the push's update check fetches the message.
        sender.send(model.getCurrentUserId(), "Ping")

        // Both extras are strings; user_id carries the sender's numeric id as text.
        push(Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("user_id", sender.id.toString()).putExtra("text", "Pat: Ping"))

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // This is the same tag that notificationOf builds from the "user" peer id, so it finds the
        // chat's notification.
        val tag = AbstractNotificationPresenter.buildNotificationTag(Peer.generateUniqueId("user", sender.id))
        // On a busy machine the push's own notification (its text, after 8 s) may come before the check stores the message.
        waitFor("the message's notification, and the message stored") {
            // takeIf keeps the block null while the notification exists but the store does not yet
            // hold the message.
            manager.getNotification(tag, BriefNotificationManager.BRIEF_NOTIFICATION_ID)?.takeIf {
                // The list must equal ["Ping"] exactly, so a message stored twice would never
                // satisfy the wait.
                model.dataBase.observeEvents(Peer.generateUniqueId("user", sender.id)).blockingFirst().map { it.text } == listOf("Ping")
            }
        }
    }

    /**
     * The explicit class makes the intent reach PushService. create() then startCommand(0, 1) runs
     * the service once, as the system would on delivery.
     */
    private fun push(intent: Intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), PushService::class.java)
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
    }

    companion object {
        private const val PHONE_PUSH = "14155550354"
        private const val PHONE_PUSH_SENDER = "14155550355"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
