/*
 * Sets a task's due date locally right away, then sends it with a reminder offset to the server in
 * a background job. scheduleJob runs on the executor, reads the current local date, writes the new
 * one and stores both dates in the extras as epoch milliseconds. runJob sends the new date and
 * saves the update, and onFailure writes the previous date back.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.Date
import java.util.concurrent.Executor

class UpdateDueDateJob(private val model: ChatRepository,
                       private val executor: Executor) : AbstractBaseJob(model) {

    // Restores the previous due date locally when the job fails
    override fun onFailure(params: Job.Params) {
        val localTaskId = params.extras.getString(LOCAL_TASK_ID, null as String?)

        if (localTaskId != null) {
            val previousDueDate = params.extras.getLong(PREVIOUS_DUE_DATE, 0L)

            // 0 stands for no date in both directions: a null date is stored as 0L, and any value
            // not above 0 is read back as null.
            model.setDueDate(localTaskId, if (previousDueDate > 0) Date(previousDueDate) else null)
        }
    }

    override fun runJob(params: Job.Params) {
        val taskId = params.extras.getLong(TASK_ID, 0L)
        val dueDate = params.extras.getLong(DUE_DATE, 0L)
        val reminderOffset = params.extras.getInt(REMINDER_OFFSET, 0)

        val update = model.updateTaskDueDate(taskId, if (dueDate > 0) Date(dueDate) else null, reminderOffset).
                blockingGet()
        update?.let { payload ->
            model.saveUpdate(payload)
        }
    }

    /**
     * taskIdPair holds the local task id first and the server task id second.
     */
    fun scheduleJob(taskIdPair: Pair<String, Long>, dueDate: Date?, reminderOffset: Int = 0) {
        executor.execute {
            val localTaskId = taskIdPair.first
            val previousDueDate = model.getLocalTaskDate(localTaskId)

            model.setDueDate(localTaskId, dueDate)

            val jobId = buildJobRequest()
            val extras = PersistableBundleCompat()
            extras.putString(LOCAL_TASK_ID, localTaskId)
            extras.putLong(TASK_ID, taskIdPair.second)
            extras.putLong(DUE_DATE, dueDate?.time ?: 0L)
            extras.putLong(PREVIOUS_DUE_DATE, previousDueDate?.time ?: 0L)
            extras.putInt(REMINDER_OFFSET, reminderOffset)
            jobId.setExtras(extras)
            jobId.build().schedule()
        }
    }
}
