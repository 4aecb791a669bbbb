/*
 * Keeps a task's assignee in sync with the server. scheduleJob records the change locally and then
 * queues a background job, all inside a coroutine. runJob later reads the task id and user id back
 * from the extras and either revokes or sets the assignee, saving the update it gets back.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.TaskNotFoundException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateTaskAssigneeJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val USER_ID = "userId"
        const val TASK_ID = "taskId"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        // A job with no task id, or whose task is not found locally, ends without a call; a
        // negative task.id throws TaskNotFoundException, and errors from the blocking calls leave
        // runJob unhandled.
        params.extras.getString(TASK_ID, null)?.let {
        val userId = params.extras.getLong(USER_ID, 0L)
            model.getTaskByLocalId(it)?.let { task ->
                if(task.id < 0) throw TaskNotFoundException()
                // A user id of 0 means the assignee is removed
                if(userId == 0L) {
                    model.revokeAssignee(task.id).blockingGet()?.let {
                        model.saveUpdate(it)
                    }
                } else {
                    model.addAssignee(task.id, userId).blockingGet()?.let {
                        model.saveUpdate(it)
                    }
                }
            }
        }
    }

    /**
     * Leaving userId at its default of 0 schedules a removal of the assignee.
     */
    fun scheduleJob(taskId: String, userId: Long = 0L) {
        GlobalScope.launch {
            model.saveTaskAssignee(taskId, userId)

            // The tag joins the class name and task id, so with setUpdateCurrent a newer change
            // for the same task replaces a pending job instead of adding a second one.
            val job = buildJobRequest("${UpdateTaskAssigneeJob::class.java.canonicalName}_$taskId")
            job.setUpdateCurrent(true)
            val extras  = PersistableBundleCompat()
            extras.putString(TASK_ID, taskId)
            extras.putLong(USER_ID, userId)
            job.setExtras(extras)
            job.build().schedule()
        }
    }
}
