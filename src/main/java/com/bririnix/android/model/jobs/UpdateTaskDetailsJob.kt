/*
 * Syncs a task's free-text details with the server. scheduleJob runs on the given executor: it
 * first writes the details into the locally stored task, then queues a job tagged by the local id.
 * runJob later looks the task up again, sends the same details and saves the returned update.
 * Server failures are sorted by their cause in the catch block.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.Executor

class UpdateTaskDetailsJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val ID = "id"
        const val DETAILS = "details"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(ID, "")!!
        val details = params.extras.getString(DETAILS, "")!!
        model.getTaskByLocalId(localId)?.let { task ->
            if(task.id < 0) throw TaskNotFoundException()
            // Only the remote call and the save are guarded; the TaskNotFoundException for a
            // negative task.id is thrown before this try and leaves runJob.
            try {
                model.updateTaskDetails(task.id, details).blockingGet()?.let {
                    model.saveUpdate(it)
                }
            } catch (e:Exception) {
                // Only the wrapped cause is checked. A ServerError with ErrActionNotFound removes
                // the local task, and a ServerError with any other code ends the job without
                // rethrowing. Any other cause, null included, is rethrown wrapped.
                when(val err = e.cause) {
                    is ServerError -> if(err.errorCode == ServerError.ErrorCode.ErrActionNotFound) model.deleteDataBaseEntry(task.id) else Unit
                    else -> throw RuntimeException(e.cause)
                }
            }
        }
    }

    fun scheduleJob(localId: String, details: String) {
        executor.execute {
            // If no local task has this id, nothing is saved but the job is still scheduled; when
            // it runs, a still-missing task makes runJob return without a remote call.
            model.getTaskByLocalId(localId)?.let {
                it.details = details
                model.saveTask(it)
            }

            // The same local id always gives the same tag, so with setUpdateCurrent only the
            // latest details reach the server while a job is pending.
            val job = buildJobRequest("${UpdateTaskDetailsJob::class.java.canonicalName}_$localId")
            job.setUpdateCurrent(true)
            val extras  = PersistableBundleCompat()
            extras.putString(ID, localId)
            extras.putString(DETAILS, details)
            job.setExtras(extras)
            job.build().schedule()
        }
    }
}
