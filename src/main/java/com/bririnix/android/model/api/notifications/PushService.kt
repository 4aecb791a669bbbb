/*
 * Receives push messages, decodes their data into a PushMessage and runs an update check on the
 * injected executor while the delivery thread waits. If the wait throws or times out, a
 * notification is built straight from the push unless it is silent. New tokens are stored as the
 * repository's session token.
 */
package com.bririnix.android.model.api.notifications

import com.bririnix.android.App
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.UpdateCheckListener
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PushService : FirebaseMessagingService() {
    /**
     * Injection runs here so the lateinit fields are set before any message or token callback
     * reads them.
     */
    override fun onCreate() {
        super.onCreate()
        (applicationContext as App).appComponent.inject(this)
    }

    @Inject
    lateinit var model: ChatRepository
    @Inject
    lateinit var executor: ExecutorService
    @Inject
    lateinit var notificationManager: BriefNotificationManager
    @Inject
    lateinit var updateCheckListener: UpdateCheckListener

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val json = JSONObject(remoteMessage.data)
        Timber.d(json.toString())
        val message = PushMessageMapper.map(json)
        val backgroundUpdateFuture = executor.submit(Runnable {
            updateCheckListener.runUpdateCheck()
        })
        try {
            if (message.isSilent) {
                backgroundUpdateFuture.get()
            } else {
                // Visible pushes wait at most 8 seconds; a timeout lands in the catch below and
                // falls back to the push's own notification.
                backgroundUpdateFuture.get(8, TimeUnit.SECONDS)
            }
        } catch (e: Exception) {
            Timber.e(e)
            if (!message.isSilent) {
                notificationManager.showNotificationFromPush(message)
            }
        }
    }

    override fun onNewToken(token: String) {
        model.setSessionToken(token)
    }
}
