/*
 * Handles notification reply intents in a service that cannot be bound. onStartCommand accepts
 * only the REPLY action and reads the peer id extra and the RemoteInput text. sendReply checks
 * both values, marks the chat read, and saves the reply event on the io scheduler. After the save
 * completes it cancels that peer's notification.
 */
package com.bririnix.android.view.quick_reply

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.RemoteInput
import com.bririnix.android.App
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Sends replies typed into the remote input of a notification.
 */
class ReplyService : Service() {
    @Inject
    lateinit var notificationManager: BriefNotificationManager
    @Inject
    lateinit var model: ChatRepository

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        (application as App).appComponent
                .inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action is ignored, and START_STICKY is still returned.
        if (intent != null && intent.action == "com.bririnix.android.action.REPLY") {
            val peerId = intent.getStringExtra("com.bririnix.android.extra.PEERID")
            sendReply(peerId, getReplyText(intent))
        }

        return Service.START_STICKY
    }

    /**
     * Returns early when the peer id is blank or the text is null or blank. For example, a reply
     * of "  " sends nothing.
     */
    private fun sendReply(f: String, sequence: CharSequence?) {
        if (f.isBlank()) return
        if (sequence == null || sequence.isBlank()) return
        val peer = Peer(f)
        model.markAsRead(peer)

        val event = Event.createEventTextWithRuns(sequence.toString(), emptyList(), model.getCurrentUser(), peer)
        // The save runs on an io thread. The notification is cancelled only when the save
        // completes, and errors are logged instead.
        model
                .saveEventToSend(event)
                .subscribeOn(Schedulers.io())
                .subscribe(Action {
                    notificationManager.cancelNotificationForPeerAndUpdate(f)
                }, Timber::e)
    }

    /**
     * Returns null when the intent carries no RemoteInput results or no text under the REPLY key.
     */
    private fun getReplyText(intent: Intent): CharSequence? {
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence("com.bririnix.android.extra.REPLY")
    }
}
