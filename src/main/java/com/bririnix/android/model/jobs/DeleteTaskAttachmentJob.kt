/*
 * Removes a task attachment by building a deferred local step and a later server request.
 * scheduleJob wraps the local work in a Completable: it finds the task and the attachment whose
 * mediaId matches fileId, updates the local task flag, and schedules a job unless the attachment's
 * state is 5. The job's extras carry the attachment's mediaServerId rather than the local fileId.
 * runJob finds the task again by its local id, throws TaskNotFoundException if the task has no
 * valid server id yet, and otherwise saves the update returned by fetchUpdates.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.TaskNotFoundException
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import io.reactivex.Completable

class DeleteTaskAttachmentJob(val model: ChatRepository) : AbstractBaseJob(model) {
    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val extras = params.extras

        val localTaskId = extras.getString(TASK_ID, "")
        val fileId = extras.getLong(FILE_ID, 0L)
        val task = model.getTaskByLocalId(localTaskId)
        // If the local task no longer exists, the job does nothing and ends normally.
        if (task != null) {
            val taskId = task.id
            // A negative id means the task has no server id yet, so the job fails by throwing.
            if (taskId < 0) throw TaskNotFoundException()
            val result = model.fetchUpdates(taskId, fileId).blockingGet() ?: return
            model.saveUpdate(result)
        }
    }

    fun scheduleJob(localTaskId: String, fileId: Long) {
        val scheduleJobData = Completable.fromAction {
            // A missing task or attachment ends the action before the flag is updated or any job
            // is scheduled.
            val task = model.getTaskByLocalId(localTaskId) ?: return@fromAction
            val attachment = task.media?.firstOrNull { it.mediaId == fileId } ?: return@fromAction
            val taskFileId = attachment.mediaServerId
            // The flag is updated before the state check, so attachments in state 5 are still
            // marked locally.
            model.updateLocalTaskFlag(localTaskId, fileId)
            // No server request is scheduled for attachments in state 5
            if (attachment.state == 5L) return@fromAction
            val builder = buildJobRequest()
            val extras = PersistableBundleCompat().apply {
                putString(TASK_ID, localTaskId)
                putLong(FILE_ID, taskFileId)
            }
            // addExtras merges these values into any extras the base builder already holds.
            builder.addExtras(extras)
            builder.build().schedule()
        }
        // The Completable is cold, so none of the action runs until it is subscribed here.
        scheduleJobData.subscribeOnIoForErrors()
    }

    companion object {
        const val TASK_ID = "TASK_ID"
        const val FILE_ID = "FILE_ID"
    }
}
