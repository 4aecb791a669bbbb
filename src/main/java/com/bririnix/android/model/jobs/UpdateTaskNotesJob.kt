/*
 * Syncs a task's notes with the server. scheduleJob, on the given executor, writes the notes into
 * the locally stored task and then queues a job with the local id and the notes. runJob looks the
 * task up again, passes the notes to fetchUpdatesByTypes and saves the returned update. Failures
 * are sorted by their wrapped cause as the catch block describes.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.Executor

class UpdateTaskNotesJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val ID = "id"
        const val NOTES = "notes"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(ID, "")!!
        val notes = params.extras.getString(NOTES, "")!!
        model.getTaskByLocalId(localId)?.let { task ->
            if(task.id < 0) throw TaskNotFoundException()
            try {
                // The notes go in the named secondType argument, so the first type parameter keeps
                // its default.
                model.fetchUpdatesByTypes(task.id, secondType = notes).blockingGet()?.let {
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

    fun scheduleJob(localId: String, notes: String) {
        executor.execute {
            // A local id with no stored task skips the save, but the job is still queued; runJob
            // then finds no task and returns without a call.
            model.getTaskByLocalId(localId)?.let {
                it.notes = notes
                model.saveTask(it)
            }

            // The tag is the class name plus local id, so setUpdateCurrent lets newer notes for
            // the task replace a job that has not yet run.
            val job = buildJobRequest("${UpdateTaskNotesJob::class.java.canonicalName}_$localId")
            job.setUpdateCurrent(true)
            val extras  = PersistableBundleCompat()
            extras.putString(ID, localId)
            extras.putString(NOTES, notes)
            job.setExtras(extras)
            job.build().schedule()
        }
    }
}
