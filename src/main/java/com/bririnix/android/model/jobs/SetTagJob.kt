/*
 * Applies a new tag list to a chat, a task or both locally right away, then sends it to the server
 * in a background job. scheduleJob runs on the executor. It writes the tags locally and packs the
 * peer id, local task id and tag ids into the job extras. runJob later reads them back, turns the
 * local task id into a server id, fetches the resulting update and saves it.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.Executor

class SetTagJob(private val model: ChatRepository,
                private val executor: Executor) : AbstractBaseJob(model) {
    companion object {
        internal const val UNIQUE_PEER_ID = "uniquePeerId"
        internal const val ACTION_ID = "actionId"
        internal const val TAG_IDS = "tagIds"
    }

    override fun runJob(params: Job.Params) {
        val peerId = params.extras.getString(UNIQUE_PEER_ID, null as String?)
        val actionId = params.extras.getString(ACTION_ID, null as String?)
        val tagIds = params.extras.getLongArray(TAG_IDS).toList()

        // Without a local task id, the server call gets -1 as the task id. A task missing locally
        // ends the job through the early return with no request, while a task that is not yet
        // synced throws instead.
        val taskId = if (actionId != null) {
            val task = model.getTaskByLocalId(actionId) ?: return
            val id = task.id
            // A negative id means the task has not been synced yet
            if (id < 0) {
                throw TaskNotFoundException()
            }
            id
        } else {
            -1L
        }
        val updateContainer = model.fetchUpdatesForTags(
                peerId, taskId, tagIds).blockingGet()
        updateContainer?.let { container ->
            model.saveUpdate(container)
        }
    }

    fun scheduleJob(uniquePeerId: String?, localTaskId: String?, tagIds: List<Long>) {
        executor.execute {
            val oldIds = tagIds.toList()

            // The local tags change before the job is scheduled, so they already hold the new
            // value while the server call has not run yet. A null id skips that write.
            if (uniquePeerId != null) model.setChatTags(uniquePeerId, tagIds)
            if (localTaskId != null) model.setTaskTags(localTaskId, tagIds)

            val jobId = buildJobRequest()
            val extras = PersistableBundleCompat()
            extras.putString(UNIQUE_PEER_ID, uniquePeerId)
            extras.putString(ACTION_ID, localTaskId)
            extras.putLongArray(TAG_IDS, oldIds.toLongArray())
            jobId.setExtras(extras)
            jobId.build().schedule()
        }
    }
}
