/*
 * Handles a mark-seen broadcast by clearing the stored shown-unread count, then recording through
 * the repository the last seen event for one peer, or for several peers passed as parallel arrays.
 */
package com.bririnix.android.model.api.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.bririnix.android.App
import com.bririnix.android.model.ChatRepository
import javax.inject.Inject

class MarkSeenReceiver : BroadcastReceiver() {

    @Inject
    lateinit var model: ChatRepository

    @Inject
    lateinit var preferences: SharedPreferences

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).appComponent.inject(this)
        if (intent.action != "com.bririnix.android.model.api.firebase.mark_seen") return
        preferences
            .edit()
            .putInt("KEY_SHOWN_UNREAD_COUNT", 0)
            .apply()

        val peerId = intent.getStringExtra("com.bririnix.android.extra.PEERID")
        if (peerId != null) {
            // A missing event id reads as -1, and then nothing is recorded.
            val lastEventId = intent.getLongExtra("SEEN_EVENT_ID", -1)
            if (lastEventId != -1L) {
                model.setPeerLastEvent(peerId, lastEventId)
            }
        } else {
            val peerIds = intent.getStringArrayListExtra("com.bririnix.android.extra.PEERIDS")
            if (peerIds != null) {
                val eventIds = intent.getLongArrayExtra("SEEN_EVENT_IDS")
                // Each peer id is paired with the event id at the same index.
                for (i in peerIds.indices) {
                    model.setPeerLastEvent(peerIds[i], eventIds!![i])
                }
            }
        }
    }
}
