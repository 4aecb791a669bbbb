package com.bririnix.android.model.api.notifications.presenters

import android.app.Notification
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import com.bririnix.android.R
import com.bririnix.android.VersionChecker
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.data.User
import com.bririnix.android.view.image.ImageLoader
import com.instacart.library.truetime.TrueTime

/**
 * Posts one MessagingStyle notification per chat plus one group summary, all in the
 * "group_key_messages" group.
 */
class NotificationPresenter24(context: Context, imageLoader: ImageLoader)
    : AbstractNotificationPresenter(context, imageLoader) {

    override fun showNotifications(unreadMap: Map<Chat, List<Event>>, myUser: User?, lights: Boolean, sound: Boolean, vibrate: Boolean,
                                   ignoreAlarmsSettings: Boolean, unreadCount: Int, unreadChats: Int) {
        val chatUniqueIds = mutableListOf<String>()
        val eventIds = mutableListOf<Long>()

        // A silent update gets no lights, sound or vibration, low priority and the silent channel.
        // Otherwise each flag adds its own default.
        val notificationDefaults = if (ignoreAlarmsSettings) 0 else
            (if (lights) Notification.DEFAULT_LIGHTS else 0) or
                    (if (sound) Notification.DEFAULT_SOUND else 0) or
                    (if (vibrate) Notification.DEFAULT_VIBRATE else 0)
        val notificationPriority = if (ignoreAlarmsSettings) NotificationCompat.PRIORITY_LOW else NotificationCompat.PRIORITY_MAX

        for ((chat, events) in unreadMap) {
            // Throws if a chat in the map has no peer.
            val peerUniqueId = chat.peer!!.uniquePeerId
            chatUniqueIds.add(peerUniqueId)
            // Each chat's event list must be non-empty, since the first event's id is read here
            // and again for the delete intent. Messages are added in reverse, so this first event
            // ends up as the last line shown.
            eventIds.add(events[0].id)

            val chatTitle = context.resources.getQuantityString(R.plurals.number_of_unread_messages, events.size, events.size)
            val chatName = chat.chatName
            val conversationTitle = "$chatName ($chatTitle)"

            val youBuilder = Person.Builder().setName("You")
            myUser?.let { youBuilder.setIcon(imageLoader.createUserIcon(context, it)) }
            val youPerson = youBuilder.build()

            val messageStyle = NotificationCompat.MessagingStyle(youPerson).setConversationTitle(conversationTitle)
            // From Pie on, only "group" chats are marked as group conversations. Below Pie every
            // chat is.
            if (VersionChecker.isAtLeastPie()) {
                messageStyle.setGroupConversation(chat.peerType == "group")
            } else {
                messageStyle.setGroupConversation(true)
            }
            for (event in events.reversed()) {
                val text = event.lastMessage
                val time = event.sentAt.time
                val sender = event.sender

                val person = Person.Builder()
                        .setIcon(imageLoader.createUserIcon(context, sender))
                        .setName(sender.fullName).build()

                messageStyle.addMessage(text, time, person)
            }

            val builder = createBuilder(context,
                    if (ignoreAlarmsSettings) "com.bririnix.android.notifications.message_silent" else "com.bririnix.android.notifications.message2", chat.unreadCount)
            // GROUP_ALERT_SUMMARY leaves alerting to the summary, so the per-chat notifications
            // stay quiet. setOnlyAlertOnce keeps a re-posted chat from alerting again.
            builder.setStyle(messageStyle)
                    .setDefaults(notificationDefaults)
                    .setVibrate(longArrayOf(0L, 0))
                    .setPriority(notificationPriority)
                    .setGroup("group_key_messages")
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                    .setGroupSummary(false)
                    .setContentIntent(createChatIntent(context, peerUniqueId))
                    .setDeleteIntent(createDeleteIntent(context, peerUniqueId, events[0].id))
                    .addAction(createReplyAction(context, peerUniqueId))
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)

            // From Pie on, one-to-one chats get no large icon and rely on each sender's Person
            // icon.
            if (!VersionChecker.isAtLeastPie() || chat.peerType == "group") {
                // If building the chat bitmap throws, the thumbnail is used instead.
                val chatIcon = try {
                    imageLoader.createChatBitmap(context, chat)
                } catch (ignored: Exception) {
                    imageLoader.createChatThumbnail(context, chat)
                }
                builder.setLargeIcon(chatIcon)
            }

            // The tag is per peer, so a later call replaces that chat's notification rather than
            // adding another.
            val tag = AbstractNotificationPresenter.buildNotificationTag(peerUniqueId)
            doNotify(tag, builder.build())
        }

        // The summary's delete intent gets two parallel lists: chat ids and each chat's first
        // event id, at matching indexes.
        val builder = createBuilder(context,
                if (ignoreAlarmsSettings) "com.bririnix.android.notifications.message_silent" else "com.bririnix.android.notifications.message2", unreadChats)
        builder.setGroup("group_key_messages")
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                .setDefaults(notificationDefaults)
                .setSound(if (sound) Settings.System.DEFAULT_NOTIFICATION_URI else null)
                .setVibrate(longArrayOf(0L, 0))
                .setPriority(notificationPriority)
                .setNumber(unreadChats)

        builder.setStyle(NotificationCompat.InboxStyle().setSummaryText(context.resources
                .getQuantityString(R.plurals.number_of_unread_messages, unreadCount, unreadCount)))
                .setContentIntent(createChatsListIntent(context))
                .setDeleteIntent(createDeleteIntent(context, chatUniqueIds, eventIds.toLongArray()))

        // The "bundle" tag is shared with showNotificationFromPush, so both paths replace the same
        // summary.
        val tag = AbstractNotificationPresenter.buildNotificationTag("bundle")
        doNotify(tag, builder.build())
    }

    /**
     * There is no silent mode here: always channel "message2" at PRIORITY_MAX with the chosen
     * defaults.
     */
    override fun showNotificationFromPush(uniquePeerId: String, chat: Chat?,
                                          text: String, myUser: User?,
                                          lights: Boolean, sound: Boolean,
                                          vibrate: Boolean, unreadCount: Int) {
        val notificationDefaults = (if (lights) Notification.DEFAULT_LIGHTS else 0) or
                (if (sound) Notification.DEFAULT_SOUND else 0) or
                (if (vibrate) Notification.DEFAULT_VIBRATE else 0)
        val youBuilder = Person.Builder().setName("You")
        myUser?.let { youBuilder.setIcon(imageLoader.createUserIcon(context, it)) }
        val youPerson = youBuilder.build()

        val messageStyle = NotificationCompat.MessagingStyle(youPerson).setConversationTitle(chat?.chatName
                ?: context.getString(R.string.notification_title_placeholder))

        val chatIcon = if (chat == null) null else
            try {
                imageLoader.createChatBitmap(context, chat)
            } catch (ignored: Exception) {
                imageLoader.createChatThumbnail(context, chat)
            }

        if (chat != null) {
            // In a group chat every "@" + chat name is removed from the text. In other chats only
            // a leading "name: " is dropped, e.g. "Ann: hi" becomes "hi".
            val filteredText = if (chat.peerType == "group") text.replace("@" + chat.chatName, "")
            else text.removePrefix(chat.chatName + ": ")
            // The message time comes from TrueTime, not the device clock.
            val time = TrueTime.now().time
            val person = Person.Builder().setName(chat.chatName).apply {
                // The chat's user icon is used only when the peer id is of type "user".
                if (Peer.getTypeFromUniqueId(uniquePeerId) == "user") {
                    chat.user?.let { setIcon(imageLoader.createUserIcon(context, it)) }
                }
            }.build()
            messageStyle.addMessage(filteredText, time, person)
        } else {
            // Without a chat the message is posted under an unnamed Person.
            messageStyle.addMessage(text, TrueTime.now().time, Person.Builder().build())
        }

        // Built directly instead of through createBuilder, so small icon, colour and category are
        // set here.
        val builder = NotificationCompat.Builder(context, "com.bririnix.android.notifications.message2")
        builder.setAutoCancel(true)
                .setCategory("msg")
                .setSmallIcon(R.drawable.ic_stat_chat)
                .setColor(ContextCompat.getColor(context, R.color.color13))
                .setGroup("group_key_messages")
                .setGroupSummary(false)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                .setDefaults(notificationDefaults)
                .setVibrate(longArrayOf(0L, 0))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(createChatIntent(context, uniquePeerId))
                .addAction(createReplyAction(context, uniquePeerId))
                .setOnlyAlertOnce(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setStyle(messageStyle)

        if (chatIcon != null) {
            builder.setLargeIcon(chatIcon)
        }

        doNotify(AbstractNotificationPresenter.buildNotificationTag(uniquePeerId), builder.build())

        val backgroundBuilder = NotificationCompat.Builder(context, "com.bririnix.android.notifications.message2")
        backgroundBuilder.setSmallIcon(R.drawable.ic_stat_chat)
                .setCategory("msg")
                .setColor(ContextCompat.getColor(context, R.color.color13))
                .setGroup("group_key_messages")
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                .setDefaults(notificationDefaults)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setSound(if (sound) Settings.System.DEFAULT_NOTIFICATION_URI else null)
                .setVibrate(longArrayOf(0L, 0))
                .setStyle(NotificationCompat.InboxStyle()
                        .setSummaryText(context.resources
                                .getQuantityString(R.plurals.number_of_unread_messages, unreadCount, unreadCount)))
                .setContentIntent(createChatsListIntent(context))


        doNotify(AbstractNotificationPresenter.buildNotificationTag("bundle"), backgroundBuilder.build())
    }
}
