package com.bririnix.android.model.api.notifications

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter
import com.bririnix.android.other.ForegroundDetector

/**
 * Keeps chat notifications in step with unread chats. It remembers which peers and how many
 * messages were last shown, so an unchanged state is not posted again.
 */
class BriefNotificationManager(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val detector: ForegroundDetector,
    private val model: ChatRepository,
    private val notificationPresenter: AbstractNotificationPresenter
) {
    companion object {
        /**
         * Every chat notification shares this id and differs only by its per-peer tag, so
         * cancelling one needs both.
         */
        const val BRIEF_NOTIFICATION_ID = 422

        const val MESSAGE_CHANNEL_ID = "com.bririnix.android.notifications.message2"
        const val MESSAGE_SILENT_CHANNEL_ID = "com.bririnix.android.notifications.message_silent"
        const val FILE_CHANNEL_ID = "com.bririnix.android.notifications.file"
        const val UPDATE_CHANNEL_ID = "com.bririnix.android.notifications.update"
        const val MESSAGE_CHANNEL_ID_OLD = "com.bririnix.android.notifications.message"

        const val MESSAGE_CHANNEL_NAME = "Brief message"
        const val MESSAGE_SILENT_CHANNEL_NAME = "Background updates"

        /**
         * MarkSeenReceiver writes this key as a literal string, so the two must stay equal.
         */
        const val KEY_SHOWN_UNREAD_COUNT = "KEY_SHOWN_UNREAD_COUNT"
        const val KEY_SHOWN_PEERS = "KEY_SHOWN_PEERS"
    }

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // NotificationChannel exists only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        // Remove old notification channels
        notificationManager.deleteNotificationChannel(FILE_CHANNEL_ID)
        notificationManager.deleteNotificationChannel(MESSAGE_CHANNEL_ID_OLD)
        notificationManager.deleteNotificationChannel(UPDATE_CHANNEL_ID)
        val messageChannel = NotificationChannel(
            MESSAGE_CHANNEL_ID,
            MESSAGE_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            lightColor = Color.BLACK
            // Zero delay and a zero-length buzz, so this channel never actually vibrates.
            vibrationPattern = longArrayOf(0, 0)
            // A null sound keeps this high-importance channel silent.
            setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        }
        // Creating an id that already exists keeps the user's settings, so changed light, sound or
        // vibration here does not reach installed channels.
        notificationManager.createNotificationChannel(messageChannel)

        // Channel for silent background updates
        val messageSilentChannel = NotificationChannel(
            MESSAGE_SILENT_CHANNEL_ID,
            MESSAGE_SILENT_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            vibrationPattern = longArrayOf(0, 0)
            setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        }
        notificationManager.createNotificationChannel(messageSilentChannel)
    }

    private fun cancelNotificationForPeer(uniquePeerId: String) {
        notificationManager.cancel(
            AbstractNotificationPresenter.buildNotificationTag(uniquePeerId),
            BRIEF_NOTIFICATION_ID
        )
    }

    /**
     * Unlike cancelNotificationForPeer, this also runs a forced update, which treats the app as in
     * the foreground.
     */
    fun cancelNotificationForPeerAndUpdate(uniquePeerId: String) {
        notificationManager.cancel(
            AbstractNotificationPresenter.buildNotificationTag(uniquePeerId),
            BRIEF_NOTIFICATION_ID
        )
        updateNotifications(true)
    }

    fun cancelNotifications() {
        notificationManager.cancelAll()
    }

    fun showFailedEventNotification(peerId: Long, peerType: String) {
        model.getPeerId(peerId, peerType)?.let { peerObjectId ->
            val text = context.getString(R.string.failed_event_notification_text, peerObjectId)
            notificationPresenter.showFailedEventNotification(peerId, peerType, text)
        }
    }

    fun showNotificationFromPush(pushMessage: PushMessage) {
        val hasPendingSync = model.hasPendingSync()
        val isSynced = model.isSynced()
        val peer = Peer.createPeer(pushMessage.peerId, pushMessage.peerType)
        val chat = model.getChat(peer)
        notificationPresenter.showNotificationFromPush(
            peer.uniquePeerId,
            chat,
            pushMessage.text,
            model.getCurrentUser(),
            true,
            hasPendingSync,
            isSynced,
            pushMessage.badge
        )
    }

    /**
     * Cancels everything when data is not loaded or the notify mode is NOTIFY_NONE.
     */
    fun updateNotifications(force: Boolean = false) {
        val appInForeground = force || detector.isForeground
        if (!model.isDataLoaded()) {
            notificationManager.cancelAll()
            return
        }
        val notifyMode = model.getNotifyMode()
        if (notifyMode == NotifyMode.NOTIFY_NONE) {
            notificationManager.cancelAll()
            return
        }
        val unreadMessagesGroups = try {
            model.getNotifyGroups(notifyMode)
        } catch (e: Exception) {
            // A failed grouping counts as no unread chats, so all notifications are cancelled
            // below and the stored count is reset.
            emptyList<Triple<Chat, List<Event>, Int>>()
        }
        // Chats without events or currently open get their notification cancelled
        val filtered = unreadMessagesGroups.filter { triple ->
            val chat = triple.first
            val events = triple.second
            // The chat currently on screen never keeps a notification.
            if (events.isEmpty() || detector.currentActivity == chat.id) {
                notificationManager.cancel(
                    AbstractNotificationPresenter.buildNotificationTag(chat.peer!!.uniquePeerId),
                    BRIEF_NOTIFICATION_ID
                )
                false
            } else {
                true
            }
        }
        // Only the count is reset here. KEY_SHOWN_PEERS keeps the old set, whose tags are
        // cancelled by cancelAll.
        if (filtered.isEmpty()) {
            cancelNotifications()
            preferences.edit().putInt(KEY_SHOWN_UNREAD_COUNT, 0).apply()
            return
        }
        var unreadCount = 0
        var unreadMessagesCount = 0
        val newShownPeers = mutableListOf<String>()
        // Sums in one pass. unreadCount adds each third element, and unreadMessagesCount adds
        // event list sizes, so chats with 3 and 2 events give 5.
        val chatsLatestEventIds = LongArray(filtered.size) { index ->
            val triple = filtered[index]
            val count = triple.third
            unreadCount += count
            val chatEvents = triple.second
            unreadMessagesCount += chatEvents.size
            val uniquePeerId = triple.first.peer!!.uniquePeerId
            newShownPeers.add(uniquePeerId)
            // The filter above drops empty lists, so index 0 exists.
            chatEvents[0].id
        }
        // Peers shown last time but absent now lose their notification.
        val shownPeersSet = preferences.getStringSet(KEY_SHOWN_PEERS, emptySet<String>())!!
        shownPeersSet.forEach {
            if (!newShownPeers.contains(it)) {
                cancelNotificationForPeer(it)
            }
        }
        val newShownPeersSet = mutableSetOf<String>()
        newShownPeersSet.addAll(newShownPeers)
        // Posts only when the peer set or the message count changed, so repeated calls with an
        // unchanged state post nothing.
        if (shownPeersSet != newShownPeersSet
            || preferences.getInt(KEY_SHOWN_UNREAD_COUNT, 0) != unreadMessagesCount
        ) {
            val hasPendingSync = model.hasPendingSync()
            val isSynced = model.isSynced()
            val groups = filtered.associate { it.first to it.second }
            notificationPresenter.showNotifications(
                groups,
                model.getCurrentUser(),
                true,
                hasPendingSync,
                isSynced,
                appInForeground,
                unreadMessagesCount,
                unreadCount
            )
            // This is stored after posting, so the next call compares against what is now shown.
            preferences
                .edit()
                .putInt(KEY_SHOWN_UNREAD_COUNT, unreadMessagesCount)
                .putStringSet(KEY_SHOWN_PEERS, newShownPeersSet)
                .apply()
        }
    }
}
