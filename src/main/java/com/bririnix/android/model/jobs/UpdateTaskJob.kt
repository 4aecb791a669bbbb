/*
 * Changes a task's state. scheduleJob, on the given executor, updates the state locally through
 * updateTaskState and then queues a job carrying the local id and the state. runJob passes that
 * state to fetchUpdatesByTypes for the task and saves any update it returns, sorting failures by
 * their cause.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.Executor

class UpdateTaskJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val LOCAL_ID = "localId"
        const val STATE = "state"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(LOCAL_ID, "")!!
        // When the extras hold no state, the job falls back to "done".
        val state = params.extras.getString(STATE, "done")!!
        model.getTaskByLocalId(localId)?.let { task ->
            if(task.id < 0) throw TaskNotFoundException()
            // A negative task.id is rejected before this try, so that TaskNotFoundException is
            // never caught here.
            try {
                model.fetchUpdatesByTypes(task.id, state).blockingGet()?.let {
                    model.saveUpdate(it)
                }
            } catch (e: Exception) {
                // A ServerError with ErrActionNotFound removes the local task. Other ServerError
                // codes are dropped, and any other cause is rethrown wrapped in RuntimeException.
                when(val err = e.cause) {
                    is ServerError -> if(err.errorCode == ServerError.ErrorCode.ErrActionNotFound) model.deleteDataBaseEntry(task.id) else Unit
                    else -> throw RuntimeException(e.cause)
                }
            }
        }
    }

    fun scheduleJob(localId: String, state: String) {
        executor.execute {
            // The local state is changed before the job is queued, so the stored task shows the
            // new state before the server has it.
            model.updateTaskState(localId, state)

            // Keyed by local id; with setUpdateCurrent, a second state change for the same task
            // replaces a pending job, and only the latest state is sent.
            val job = buildJobRequest("${UpdateTaskJob::class.java.canonicalName}_$localId")
            job.setUpdateCurrent(true)
            val extras  = PersistableBundleCompat()
            extras.putString(LOCAL_ID, localId)
            extras.putString(STATE, state)
            job.setExtras(extras)
            job.build().schedule()
        }
    }
}
