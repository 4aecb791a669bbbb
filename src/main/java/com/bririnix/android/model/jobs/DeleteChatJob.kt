/*
 * Deletes a chat. scheduleJob hands the local cache deletion to the executor and schedules the job
 * on the calling thread. For a group, runJob first removes the current user from it and saves the
 * returned update. It then observes the peer's affected history and, when that yields a result,
 * saves an UpdateHistoryDeleted carrying its useq.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.data.UpdateHistoryDeleted
import com.bririnix.android.model.ChatRepository
import io.reactivex.Completable
import java.util.concurrent.Executor

class DeleteChatJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val PEER_TYPE = "peerType"
        const val PEER_ID = "peerId"
    }

    override fun runJob(params: Job.Params) {
        val peerType = params.extras.getString(PEER_TYPE, "")
        val peerId = params.extras.getLong(PEER_ID, 0L)

        // Only for group peers: the current user leaves the group first, plus a save of its
        // update container.
        val action =  if (peerType == "group") model.removeGroupUser(peerId, model.getCurrentUserId())
                .doOnSuccess {
                    // The update is saved only when the removal succeeds.
                    model.saveUpdate(it)
                }
                .ignoreElement()
                .onErrorComplete()
        else Completable.complete()

        // onErrorComplete turns a failed group removal into completion, so the history lookup
        // still runs; blockingGet waits for it, and the null check covers an empty result.
        action
                .andThen(model.observeAffectedHistory(peerId, peerType))
                .blockingGet()
                .let {
                    if (it != null) model.saveUpdate(UpdateHistoryDeleted(null, 0L, it.useq))
                }

    }

    fun scheduleJob(peerType: String, peerId: Long) {
        executor.execute {
            model.deleteChatCache(Peer(peerId, peerType))
        }
        // Scheduling happens on the calling thread, independently of the executor task above, so
        // the two are not ordered against each other.
        buildJobRequest()
                .apply {
                    setExtras(PersistableBundleCompat().apply {
                        putString(PEER_TYPE, peerType)
                        putLong(PEER_ID, peerId)
                    })
                }
                .build()
                .schedule()
    }
}
