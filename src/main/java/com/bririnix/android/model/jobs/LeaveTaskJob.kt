/*
 * Removes the current user from a task in two steps. scheduleJob deletes the task locally on the
 * executor and queues a job that carries its local id. The job then calls the server and saves any
 * update it returns.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Task
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.Executor

class LeaveTaskJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val LOCAL_ID = "localId"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        // A missing id, or a task no longer found by it, ends the job without a server call.
        val taskId = params.extras.getString(LOCAL_ID, null) ?: return
        val task: Task = model.getTaskByLocalId(taskId) ?: return
        var serverId = task.id

        // Negative server ids end the job with TaskNotFoundException instead of calling
        // deleteTaskUser.
        if (serverId < 0) {
            throw TaskNotFoundException()
        }

        try {
            val update: UpdateContainer? = model.deleteTaskUser(serverId, model.getCurrentUserId()).blockingGet()
            update?.let { model.saveUpdate(it) }
        } catch (throwable: Exception) {
            // Errors caused by ServerError are swallowed and the job completes; others are
            // rethrown, wrapping the cause when there is one.
            if (throwable.cause !is ServerError)
                throw RuntimeException(throwable.cause ?: throwable)
        }
    }

    fun scheduleJob(localId: String) {
        executor.execute {
            // The local delete runs before the job is queued, so the store drops the task before
            // the server is asked.
            model.deleteTaskLocally(localId)
            val builder = buildJobRequest()
            val params = PersistableBundleCompat()
            params.putString(LOCAL_ID, localId)
            builder.setExtras(params)
            builder.build().schedule()
        }
    }
}
