/*
 * Turns chat notification, mute and clear actions into repository calls, keyed by a peer id and a
 * peer type string.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.NotifyMode.NOTIFY_ALL
import com.bririnix.android.data.NotifyMode.NOTIFY_MENTION
import com.bririnix.android.data.NotifyMode.NOTIFY_NONE
import com.bririnix.android.model.ChatRepository

class NotifyController(
    private val model: ChatRepository
) {

    // Leaving NOTIFY_ALL picks the quietest mode for the peer type; any other mode goes back to NOTIFY_ALL
    fun setNotifyMode(id: Long, peerType: String, notifyMode: NotifyMode) {
        // Example: a "user" peer in NOTIFY_ALL goes to NOTIFY_NONE, any other peer type goes to
        // NOTIFY_MENTION, and a peer in either of those goes back to NOTIFY_ALL.
        val mode = if (notifyMode == NOTIFY_ALL) {
            if (peerType == "user")
                NOTIFY_NONE
            else NOTIFY_MENTION
        } else NOTIFY_ALL
        model.updateNotifySettings(id, peerType, mode)
    }

    fun setMuted(id: Long, peerType: String, muted: Boolean) {
        // The archive flag is the inverse of muted, so muting passes false.
        model.scheduleArchiveChat(id, peerType, !muted)
    }

    fun clearPeer(id: Long, peerType: String) {
        // Peer type comes before id here, unlike the other repository calls.
        model.scheduleChatDeletion(peerType, id)
    }
}
