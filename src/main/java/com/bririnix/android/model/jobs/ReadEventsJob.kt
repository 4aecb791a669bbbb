/*
 * Marks a peer's chat as read up to an event id. On the executor, scheduleJob cancels the peer's
 * notifications. A negative maxId clears the chat locally. Otherwise maxId is stored for the peer
 * and a job is queued. The job fetches the affected history and saves an UpdateHistoryRead
 * carrying its useq.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.AffectedHistory
import com.bririnix.android.data.Peer
import com.bririnix.android.data.UpdateHistoryRead
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import java.util.concurrent.Executor

class ReadEventsJob(private val model: ChatRepository,
                    private val notificationManager: BriefNotificationManager,
                    private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val PEER_ID = "peerId"
        const val PEER_TYPE = "peerType"
        const val MAX_ID = "maxId"
    }


    override fun runJob(params: Job.Params) {
        // Peer id, type and maxId come from the extras written in scheduleJob; missing values fall
        // back to 0 and an empty type.
        val peerId = params.extras.getLong(PEER_ID, 0L)
        val peerType = params.extras.getString(PEER_TYPE, "")
        val maxId = params.extras.getLong(MAX_ID, 0L)

        // A negative maxId ends the job without calling the repository.
        if (maxId < 0) {
            return
        }
        val peer = Peer.createPeer(peerId, peerType)
        // blockingGet waits for the result; a null result means nothing is saved.
        val update = model.observeAffectedHistoryForPeer(peer, maxId).blockingGet()
        if (update != null) {
            // The result is cast to AffectedHistory, so any other type throws ClassCastException
            // here.
            val peerHistory = update as AffectedHistory
            val useq = peerHistory.useq
            // Only useq comes from the response; the other fields are passed as null and zero.
            model.saveUpdate(UpdateHistoryRead(null, 0L, 0L, useq))
        }
    }

    fun scheduleJob(peerId: Long, peerType: String, maxId: Long) {
        executor.execute {
            // Notifications and local state are keyed by the id combined from type and peer id,
            // while the job extras keep the two parts separately.
            val uniquePeerId = Peer.generateUniqueId(peerType, peerId)
            notificationManager.cancelNotificationForPeerAndUpdate(uniquePeerId)
            if (maxId < 0) {
                model.clearChatLocally(uniquePeerId)
                return@execute
            }
            // When the last event stored for this peer is already above maxId, nothing is updated
            // and no job is scheduled.
            if (model.getUserIdByPeer(uniquePeerId) > maxId) {
                return@execute
            }
            // maxId is stored locally before the job is queued, so local state moves ahead of the
            // server call.
            model.updatePeerValue(uniquePeerId, maxId)
            val builder = buildJobRequest()
            val params = PersistableBundleCompat()
            params.putLong(PEER_ID, peerId)
            params.putString(PEER_TYPE, peerType)
            params.putLong(MAX_ID, maxId)
            builder.setExtras(params)
            builder.build().schedule()
        }
    }
}
