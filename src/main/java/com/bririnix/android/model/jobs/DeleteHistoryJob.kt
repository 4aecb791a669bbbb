/*
 * Deletes a peer's chat history up to a message id in two stages. scheduleJob runs on the given
 * executor: it first stores maxId against the peer's unique id locally, then schedules a
 * background job that carries the peer type, peer id and maxId as extras. When the job runs,
 * runJob reads those extras back, waits for fetchAffectedHistory and saves an UpdateHistoryDeleted
 * that carries the returned useq.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.data.UpdateHistoryDeleted
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class DeleteHistoryJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val extras = params.extras

        val peerType = extras.getString(PEER_TYPE, "")
        val peerId = extras.getLong(PEER_ID, 0L)
        val maxId = extras.getLong(MAX_ID, 0L)
        // A negative maxId ends the job before any request is made; a missing MAX_ID key reads as
        // 0 and still goes ahead.
        if (maxId < 0) return

        // A null result ends the job quietly, so no history-deleted update is saved.
        val result = model.fetchAffectedHistory(peerId, peerType, maxId).blockingGet() ?: return
        model.saveUpdate(UpdateHistoryDeleted(null, 0L, result.useq))
    }

    fun scheduleJob(peerType: String, peerId: Long, maxId: Long) {
        executor.execute {
            // The local peer value is written before the job is scheduled, so the local state
            // changes even if the job never runs.
            val peerUniqueId = Peer.generateUniqueId(peerType, peerId)
            model.updatePeerValue(peerUniqueId, maxId)

            val builder = buildJobRequest()
            val parameters = PersistableBundleCompat().apply {
                putString(PEER_TYPE, peerType)
                putLong(PEER_ID, peerId)
                putLong(MAX_ID, maxId)
            }

            builder.setExtras(parameters)
            builder.build().schedule()
        }
    }

    companion object {
        const val PEER_TYPE = "peerType"
        const val PEER_ID = "peerId"
        const val MAX_ID = "maxId"
    }
}
