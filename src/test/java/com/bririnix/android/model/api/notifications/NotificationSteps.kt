package com.bririnix.android.model.api.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signs [phone] in, once a chat with [friendPhone] exists (so that the app opens its update socket), and has [sender]
 * send it [text]: gives the app's main screen and the chat's notification, checked to show that text alone.
 */
fun notifiedMessage(sender: OtherUser, phone: String, name: String, friendPhone: String, text: String): Pair<MainActivity, Notification> {
    OtherUser(friendPhone, "Flo").greetedBy(phone, name)
    val main = signInToMainController(phone, name).get()
    sender.send(main.presenter.model.getCurrentUserId(), text)
    val notification = notificationOf(sender)
    assertEquals(listOf(text), texts(notification))
    return main to notification
}

/** The notification of the chat with [sender], once shown. */
fun notificationOf(sender: OtherUser): Notification {
    val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
    val tag = AbstractNotificationPresenter.buildNotificationTag(Peer.generateUniqueId("user", sender.id))
    return waitFor("the chat's notification") { manager.getNotification(tag, BriefNotificationManager.BRIEF_NOTIFICATION_ID) }
}

fun texts(notification: Notification): List<String> =
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.map { it.text.toString() }
