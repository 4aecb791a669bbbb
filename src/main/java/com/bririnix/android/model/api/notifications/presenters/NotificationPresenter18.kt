/*
 * Posts every pre-Nougat chat notification under the single "bundle" tag, so each call replaces
 * the one before it, push notifications included. showNotifications fills an InboxStyle from the
 * unread map. For one chat it shows that chat's lines with open, delete and reply intents;
 * otherwise it shows one line per chat and opens the chat list. showNotificationFromPush shows one
 * pushed text without a delete intent. The overridden reply action opens ReplyActivity instead of
 * taking inline input.
 */
package com.bririnix.android.model.api.notifications.presenters

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.User
import com.bririnix.android.view.image.ImageLoader

/**
 * Before Nougat a group of notifications shows as its summary only, so this posts a single
 * notification under the "bundle" tag: one chat's messages, or one line per chat.
 */
class NotificationPresenter18(context: Context, imageLoader: ImageLoader)
    : AbstractNotificationPresenter(context, imageLoader) {

    override fun showNotifications(unreadMap: Map<Chat, List<Event>>, myUser: User?, lights: Boolean, sound: Boolean, vibrate: Boolean,
                                   ignoreAlarmsSettings: Boolean, unreadCount: Int, unreadChats: Int) {
        // A quiet update gets no default alerts. Otherwise the flags add up, for example lights
        // and vibrate without sound give DEFAULT_LIGHTS or DEFAULT_VIBRATE.
        val defaults = if (ignoreAlarmsSettings) 0 else defaults(lights, sound, vibrate)
        // A quiet update also goes to the silent channel, at low priority, and alerts only once if
        // it replaces a shown notification.
        val builder = createBuilder(context,
                if (ignoreAlarmsSettings) "com.bririnix.android.notifications.message_silent" else "com.bririnix.android.notifications.message2", unreadCount)
                .setDefaults(defaults)
                .setPriority(if (ignoreAlarmsSettings) NotificationCompat.PRIORITY_LOW else NotificationCompat.PRIORITY_MAX)
                .setOnlyAlertOnce(ignoreAlarmsSettings)
        val style = NotificationCompat.InboxStyle()
        // The same plural text serves as content text with several chats and as summary text in
        // both cases; unreadCount picks the plural form and fills the number.
        val summary = context.resources.getQuantityString(R.plurals.number_of_unread_messages, unreadCount, unreadCount)
        // Exactly one chat takes this branch; an empty map falls to the else branch with no lines
        // and empty delete lists.
        if (unreadMap.size == 1) {
            // Each event list must be non-empty, since events[0] is read as the newest event.
            val (chat, events) = unreadMap.entries.first()
            // The chat's peer must be set, or the !! throws.
            val peerUniqueId = chat.peer!!.uniquePeerId
            // Oldest first, so the newest message is the last line.
            events.reversed().forEach { style.addLine(it.lastMessage) }
            builder.setContentTitle(chat.chatName)
                    .setContentText(events[0].lastMessage)
                    .setContentIntent(createChatIntent(context, peerUniqueId))
                    .setDeleteIntent(createDeleteIntent(context, peerUniqueId, events[0].id))
                    .addAction(createReplyAction(context, peerUniqueId))
            // If the full chat bitmap throws, the thumbnail is used instead.
            try {
                builder.setLargeIcon(imageLoader.createChatBitmap(context, chat))
            } catch (ignored: Exception) {
                builder.setLargeIcon(imageLoader.createChatThumbnail(context, chat))
            }
        } else {
            // Chat ids and each chat's first event id, at matching indexes, as NotificationPresenter24 does.
            unreadMap.forEach { (chat, events) -> style.addLine("${chat.chatName}: ${events[0].lastMessage}") }
            builder.setContentText(summary)
                    .setContentIntent(createChatsListIntent(context))
                    .setDeleteIntent(createDeleteIntent(context, unreadMap.keys.map { it.peer!!.uniquePeerId },
                            unreadMap.values.map { it[0].id }.toLongArray()))
        }
        // Set after both branches, so the summary line appears whichever branch ran.
        builder.setStyle(style.setSummaryText(summary))
        doNotify(buildNotificationTag("bundle"), builder.build())
    }

    /**
     * chat may be null; the title then falls back to the placeholder string and no large icon is
     * set.
     */
    override fun showNotificationFromPush(uniquePeerId: String, chat: Chat?, text: String, myUser: User?,
                                          lights: Boolean, sound: Boolean, vibrate: Boolean, unreadCount: Int) {
        // Sound is also set explicitly to the system default URI, or cleared, according to the
        // sound flag; unreadCount becomes the badge number.
        val builder = createBuilder(context, "com.bririnix.android.notifications.message2", unreadCount)
                .setDefaults(defaults(lights, sound, vibrate))
                .setSound(if (sound) Settings.System.DEFAULT_NOTIFICATION_URI else null)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(chat?.chatName ?: context.getString(R.string.notification_title_placeholder))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(createChatIntent(context, uniquePeerId))
                .addAction(createReplyAction(context, uniquePeerId))
        if (chat != null) {
            try {
                builder.setLargeIcon(imageLoader.createChatBitmap(context, chat))
            } catch (ignored: Exception) {
                builder.setLargeIcon(imageLoader.createChatThumbnail(context, chat))
            }
        }
        // Shares the bundle tag, so a push replaces the inbox notification, which takes its delete
        // intent with it.
        doNotify(buildNotificationTag("bundle"), builder.build())
    }

    /**
     * Inline replies need Nougat, so the reply opens ReplyActivity's dialog instead.
     */
    override fun createReplyAction(context: Context, uniquePeerId: String): NotificationCompat.Action {
        // NEW_TASK is needed because the activity starts from a notification, outside any task.
        val intent = Intent().setClassName(context, REPLY_ACTIVITY).setAction(ACTION_REPLY).putExtra(EXTRA_PEERID, uniquePeerId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A per-peer request code keeps each chat's reply intent separate.
        val pendingIntent = PendingIntent.getActivity(context, uniquePeerId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // No RemoteInput is attached, so the action only opens the activity.
        return NotificationCompat.Action(R.drawable.ic_stat_chat, "Reply", pendingIntent)
    }

    /**
     * Combines the three Notification.DEFAULT_* bits with or; all flags false gives 0.
     */
    private fun defaults(lights: Boolean, sound: Boolean, vibrate: Boolean) =
            (if (lights) Notification.DEFAULT_LIGHTS else 0) or
                    (if (sound) Notification.DEFAULT_SOUND else 0) or
                    (if (vibrate) Notification.DEFAULT_VIBRATE else 0)
}
