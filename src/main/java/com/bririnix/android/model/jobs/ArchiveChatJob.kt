/*
 * Archives or unarchives a chat. scheduleJob sets the flag locally on the executor, then schedules
 * a job. runJob rebuilds the peer from its id and type, passes the flag to fetchUpdates, and saves
 * any update returned.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

internal class ArchiveChatJob(private val model: ChatRepository,
                              private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val PEER_ID = "peerId"
        const val PEER_TYPE  = "peerType"
        const val ARCHIVED = "archived"
    }

    override fun runJob(params: Job.Params) {
        val peerId = params.extras.getLong(PEER_ID, 0L)
        val peerType = params.extras.getString(PEER_TYPE, "")
        val archived = params.extras.getBoolean(ARCHIVED, false)
        val peer = Peer.createPeer(peerId, peerType)
        model.fetchUpdates(peer, archived).blockingGet()?.let {
            model.saveUpdate(it)
        }
    }

    fun scheduleJob(peerId: Long, peerType: String, archived: Boolean) {
        executor.execute {
            // The local flag changes before the request is scheduled, so the local state does not
            // wait for the job.
            model.setPeerFlag(peerId, peerType, archived)
            val request = buildJobRequest()
            val value = PersistableBundleCompat().apply {
                putLong(PEER_ID, peerId)
                putString(PEER_TYPE, peerType)
                putBoolean(ARCHIVED, archived)
            }
            request.setExtras(value)
            request.build().schedule()

        }
    }

}
