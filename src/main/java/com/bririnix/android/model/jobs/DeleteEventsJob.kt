/*
 * Handles removing events in a chat. scheduleJob, on the executor, first calls updateUnsentMessage
 * with the peer and both ids, then schedules the job with the sent message id, the peer's unique
 * id and the forAll flag. runJob rebuilds the peer from that unique id and, for a positive message
 * id, fetches updates since that id and saves them.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class DeleteEventsJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val MESSAGE_IDS = "messageIds"
        const val UNIQUE_PEER_ID = "uniquePeerId"
        const val FOR_ALL = "forAll"
    }

    override fun runJob(params: Job.Params) {
        val sentMessagesId = params.extras.getLong(MESSAGE_IDS, 0L)
        val uniquePeerId = params.extras.getString(UNIQUE_PEER_ID,"")
        // A missing flag reads as true here, while scheduleJob defaults forAll to false;
        // scheduleJob always writes the flag, so the true default applies only to extras without
        // it.
        val forAll = params.extras.getBoolean(FOR_ALL, true)

        // 0 is both the default and the value for no sent message, so in that case only the local
        // step in scheduleJob has any effect.
        if (sentMessagesId > 0) {
            val peer = Peer.createPeer(uniquePeerId)
            val update = model.fetchUpdatesSince(sentMessagesId, peer,forAll)
                    .blockingGet()
            if (update != null) model.saveUpdate(update)

        }
    }

    fun scheduleJob(
            peer: Peer,
            sentMessagesId: Long = 0,
            unsentMessagesUniqueId: String = "",
            forAll: Boolean = false) {
        executor.execute {
            model.updateUnsentMessage(peer, sentMessagesId, unsentMessagesUniqueId)
            buildJobRequest()
                    .apply {
                        setExtras(PersistableBundleCompat().apply {
                            putLong(MESSAGE_IDS, sentMessagesId)
                            putString(UNIQUE_PEER_ID, peer.uniquePeerId)
                            putBoolean(FOR_ALL, forAll)
                        })
                    }
                    .build()
                    .schedule()
        }
    }
}
