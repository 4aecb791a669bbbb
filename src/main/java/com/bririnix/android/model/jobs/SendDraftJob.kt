/*
 * Syncs a chat's message draft with the server. On the executor, scheduleJob builds the draft and
 * stops if it equals the stored one. Otherwise it hands the draft to the repository and queues a
 * job with the peer's unique id. The job reads the stored draft back and saves it to the server.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Run
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class SendDraftJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {


    companion object {
        const val UNIQUE_PEER_ID = "uniquePeerId"

    }

    override fun runJob(params: Job.Params) {
        val peer = Peer(params.extras.getString(UNIQUE_PEER_ID, ""))

        // A peerId of 0 makes the job fail with IllegalStateException instead of saving.
        if (peer.peerId == 0L) {
            throw IllegalStateException("Empty peer")
        }
        val draft = model.getMessageDraft(peer)
        // The draft must still be stored when the job runs; a null draft throws at the !!
        // assertion.
        model.saveDraft(peer, draft!!).blockingAwait()
    }

    fun scheduleJob(peer: Peer, text: String, replyToId: Long, runs: List<Run>) {
        executor.execute {
            val draft = MessageDraft.createMessageDraft(text, replyToId, runs)
            if (model.getMessageDraft(peer) == draft) {
                return@execute
            }
            model.sendDraft(peer, draft, isEdit = true)

            val tag = this@SendDraftJob.javaClass.canonicalName

            // The request is built here instead of through buildJobRequest, with a one-second
            // exponential backoff and an immediate start.
            val builder = JobRequest.Builder(tag!!)
            builder.setBackoffCriteria(1000, JobRequest.BackoffPolicy.EXPONENTIAL)
            builder.startNow()
            val params = PersistableBundleCompat()
            params.putString(UNIQUE_PEER_ID, peer.uniquePeerId)
            builder.setExtras(params)
            builder.build().schedule()
        }
    }

}
