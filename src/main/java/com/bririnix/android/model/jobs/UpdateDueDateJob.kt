package com.bririnix.android.model.jobs

import com.evernote.android.job.b
import com.bririnix.android.model.ChatRepository
import java.util.Date
import java.util.concurrent.Executor

class UpdateDueDateJob(private val model: ChatRepository,
                       private val executor: Executor) : AbstractBaseJob(model) {

    // Restores the previous due date locally when the job fails
    override fun onFailure(params: b.b_2) {
        val localTaskId = params.a().a(LOCAL_TASK_ID, null as String?)

        if (localTaskId != null) {
            val previousDueDate = params.a().a(PREVIOUS_DUE_DATE, 0L)

            // 0 encodes "no date". Any value at or before the epoch comes back as null, not as a
            // date.
            model.setDueDate(localTaskId, if (previousDueDate > 0) Date(previousDueDate) else null)
        }
    }

    override fun runJob(params: b.b_2) {
        val taskId = params.a().a(TASK_ID, 0L)
        // dueDate uses the same 0-means-null encoding. reminderOffset defaults to 0.
        val dueDate = params.a().a(DUE_DATE, 0L)
        val reminderOffset = params.a().a(REMINDER_OFFSET, 0)

        val update = model.updateTaskDueDate(taskId, if (dueDate > 0) Date(dueDate) else null, reminderOffset).
                b()
        update?.let { payload ->
            model.saveUpdate(payload)
        }
    }

    /**
     * first is the local task id, used for local writes and rollback. second is the server task id
     * sent by runJob.
     */
    fun scheduleJob(taskIdPair: Pair<String, Long>, dueDate: Date?, reminderOffset: Int = 0) {
        executor.execute {
            val localTaskId = taskIdPair.first
            // The old date must be read before setDueDate overwrites it, so onFailure can restore
            // it.
            val previousDueDate = model.getLocalTaskDate(localTaskId)

            model.setDueDate(localTaskId, dueDate)

            val jobId = buildJobRequest()
            val extras = com.evernote.android.job.n.h.b()
            extras.b(LOCAL_TASK_ID, localTaskId)
            extras.b(TASK_ID, taskIdPair.second)
            extras.b(DUE_DATE, dueDate?.time ?: 0L)
            extras.b(PREVIOUS_DUE_DATE, previousDueDate?.time ?: 0L)
            extras.b(REMINDER_OFFSET, reminderOffset)
            jobId.b(extras)
            jobId.a().B()
        }
    }
}
