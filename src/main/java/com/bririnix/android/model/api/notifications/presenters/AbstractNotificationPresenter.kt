/*
 * Builds and posts the app's chat notifications; a subclass implements the two show methods and
 * assembles each notification from createBuilder, the PendingIntent factories and
 * createReplyAction, then hands it to doNotify. Every post uses the same notification id, so the
 * tag alone tells notifications apart, and posting again under a tag replaces what was shown
 * there. The PendingIntents use FLAG_UPDATE_CURRENT with a request code taken from the peer's
 * unique id. Repeated posts for one peer therefore refresh the extras of its existing intent,
 * while different peers get separate intents.
 */
package com.bririnix.android.model.api.notifications.presenters

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.data.User
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.bririnix.android.view.image.ImageLoader

/**
 * Shared part of the chat notification presenters: the builder, the open, reply and mark-seen
 * intents, and posting under BriefNotificationManager.BRIEF_NOTIFICATION_ID with a tag.
 */
abstract class AbstractNotificationPresenter(protected val context: Context, protected val imageLoader: ImageLoader) {

    /**
     * Actions, extras and class names that the intents below carry; the receiving components match
     * on these exact strings, so renaming one breaks that link.
     */
    companion object {
        const val ACTION_MARK_SEEN = "com.bririnix.android.model.api.firebase.mark_seen"
        const val ACTION_REPLY = "com.bririnix.android.action.REPLY"
        const val EXTRA_PEERID = "com.bririnix.android.extra.PEERID"
        const val EXTRA_PEERIDS = "com.bririnix.android.extra.PEERIDS"
        const val EXTRA_REPLY = "com.bririnix.android.extra.REPLY"

        // The screens, the reply service and MarkSeenReceiver are named, not imported, so this
        // class does not depend on the view classes or, through them, on the app component.
        const val MARK_SEEN_RECEIVER = "com.bririnix.android.model.api.notifications.MarkSeenReceiver"
        const val CHAT_ACTIVITY = "com.bririnix.android.view.chat.ChatActivity"
        const val MAIN_ACTIVITY = "com.bririnix.android.view.main.MainActivity"
        const val REPLY_ACTIVITY = "com.bririnix.android.view.quick_reply.ReplyActivity"
        const val REPLY_SERVICE = "com.bririnix.android.view.quick_reply.ReplyService"

        /**
         * JvmStatic lets Java callers use it without the Companion. For example, "bundle" gives
         * "com.bririnix.android.notification.bundle".
         */
        @JvmStatic
        fun buildNotificationTag(id: String): String = "com.bririnix.android.notification.$id"
    }

    /**
     * Created once from the constructor context and reused for every post.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * unreadMap maps each chat to its unread events; lights, sound and vibrate pick the alerts,
     * and ignoreAlarmsSettings asks for a quiet update.
     */
    abstract fun showNotifications(unreadMap: Map<Chat, List<Event>>, myUser: User?, lights: Boolean, sound: Boolean, vibrate: Boolean,
                                   ignoreAlarmsSettings: Boolean, unreadCount: Int, unreadChats: Int)

    abstract fun showNotificationFromPush(uniquePeerId: String, chat: Chat?, text: String, myUser: User?,
                                          lights: Boolean, sound: Boolean, vibrate: Boolean, unreadCount: Int)

    /**
     * The "failed_" prefix gives each peer its own tag, so this neither replaces a subclass's chat
     * notification nor a failure shown for another peer.
     */
    fun showFailedEventNotification(peerId: Long, peerType: String, text: String) {
        val uniquePeerId = Peer.generateUniqueId(peerType, peerId)
        val builder = createBuilder(context, BriefNotificationManager.MESSAGE_CHANNEL_ID, 0)
                .setContentText(text)
                .setContentIntent(createChatIntent(context, uniquePeerId))
        doNotify(buildNotificationTag("failed_$uniquePeerId"), builder.build())
    }

    /**
     * Auto-cancel removes the notification once it is tapped; number is the count passed in, 0 for
     * failed events.
     */
    protected fun createBuilder(context: Context, channelId: String, number: Int): NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_stat_chat)
                    .setColor(ContextCompat.getColor(context, R.color.color13))
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setNumber(number)
                    .setAutoCancel(true)

    protected fun createChatIntent(context: Context, uniquePeerId: String): PendingIntent {
        // NEW_TASK is required to start an activity from outside one, and CLEAR_TOP reuses a
        // ChatActivity already in the stack; LAST_EVENT_ID is -1.
        val intent = Intent().setClassName(context, CHAT_ACTIVITY)
                .putExtra("CHAT_ID", uniquePeerId)
                .putExtra("LAST_EVENT_ID", -1L)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Extras are not part of PendingIntent identity, so without a per-peer request code one
        // chat's intent would overwrite another's CHAT_ID.
        return PendingIntent.getActivity(context, uniquePeerId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    protected fun createChatsListIntent(context: Context): PendingIntent {
        val intent = Intent().setClassName(context, MAIN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A fixed request code of 0 means every post shares one chat-list intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Dismissing the notification tells MarkSeenReceiver which event of the peer was seen.
     */
    protected fun createDeleteIntent(context: Context, uniquePeerId: String, eventId: Long): PendingIntent {
        val intent = Intent().setClassName(context, MARK_SEEN_RECEIVER).setAction(ACTION_MARK_SEEN)
                .putExtra(EXTRA_PEERID, uniquePeerId)
                .putExtra("SEEN_EVENT_ID", eventId)
        // Uses the same per-peer request code as the chat intent, but a broadcast PendingIntent is
        // kept apart from an activity one.
        return PendingIntent.getBroadcast(context, uniquePeerId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Both lists go to MarkSeenReceiver, which reads them at matching indexes.
     */
    protected fun createDeleteIntent(context: Context, uniquePeerIds: List<String>, eventIds: LongArray): PendingIntent {
        val intent = Intent().setClassName(context, MARK_SEEN_RECEIVER).setAction(ACTION_MARK_SEEN)
                .putStringArrayListExtra(EXTRA_PEERIDS, ArrayList(uniquePeerIds))
                .putExtra("SEEN_EVENT_IDS", eventIds)
        // With request code 0 every multi-chat delete intent is the same PendingIntent, so the
        // latest post's arrays replace the earlier ones.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The reply is typed into the notification and sent by ReplyService.
     */
    protected open fun createReplyAction(context: Context, uniquePeerId: String): NotificationCompat.Action {
        val intent = Intent().setClassName(context, REPLY_SERVICE).setAction(ACTION_REPLY).putExtra(EXTRA_PEERID, uniquePeerId)
        // Per-peer request code, so each chat's reply goes to its own peer id.
        val pendingIntent = PendingIntent.getService(context, uniquePeerId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The typed text comes back under EXTRA_REPLY in the RemoteInput results of the fired
        // intent.
        val remoteInput = RemoteInput.Builder(EXTRA_REPLY).setLabel("Reply").build()
        return NotificationCompat.Action.Builder(R.drawable.ic_stat_chat, "Reply", pendingIntent)
                .addRemoteInput(remoteInput)
                .setAllowGeneratedReplies(true)
                .build()
    }

    protected fun doNotify(tag: String, notification: Notification) {
        // The shared id plus the tag is the key, so reposting with the same tag updates the
        // notification in place.
        notificationManager.notify(tag, BriefNotificationManager.BRIEF_NOTIFICATION_ID, notification)
    }
}
