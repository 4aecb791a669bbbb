/*
 * Syncs a task's status with the server. scheduleJob, on the given executor service, sets statusId
 * on the locally stored task and saves it, then queues a job with the local id and the status id.
 * runJob looks the task up again, sends the status through updateTaskStatus and saves the returned
 * update. Failures are sorted by their wrapped cause.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.ExecutorService

class UpdateTaskStatusJob(private val model: ChatRepository, private val executor: ExecutorService) : AbstractBaseJob(model) {
    companion object {
        const val ID = "id"
        const val STATUS_ID = "statusId"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(ID, "")!!
        // A missing status id reads as 0, and that 0 is still sent to updateTaskStatus.
        val statusId = params.extras.getLong(STATUS_ID, 0L)
        model.getTaskByLocalId(localId)?.let { task ->
            if(task.id < 0) throw TaskNotFoundException()
            // Only the remote call and the save are guarded; a negative task.id throws before this
            // point and is not caught.
            try {
                model.updateTaskStatus(task.id, statusId).blockingGet()?.let {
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

    fun scheduleJob(localId: String, statusId: Long) {
        executor.execute {
            // If no local task matches, nothing is saved but the job is still scheduled below.
            model.getTaskByLocalId(localId)?.let {
                it.statusId = statusId
                model.saveTask(it)
            }

            // Scheduling again for the same local id replaces a pending job through
            // setUpdateCurrent, so only the latest status id is sent.
            val job = buildJobRequest("${UpdateTaskStatusJob::class.java.canonicalName}_$localId")
            job.setUpdateCurrent(true)
            val extras  = PersistableBundleCompat()
            extras.putString(ID, localId)
            extras.putLong(STATUS_ID, statusId)
            job.setExtras(extras)
            job.build().schedule()
        }
    }
}
