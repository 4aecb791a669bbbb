/*
 * Deletes a task in two stages. scheduleJob, on the given executor, first removes the task locally
 * and then schedules the job. runJob later asks the server to delete it by its id and drops the
 * database entry only when the server reports success.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.TaskNotFoundException
import java.util.concurrent.Executor
import timber.log.Timber

class DeleteActionJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val LOCAL_ID = "localId"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(LOCAL_ID, null as String?) ?: return
        // A missing local id, or no task stored for it, ends the job without any server call.
        val action = model.getTaskByLocalId(localId) ?: return
        val id = action.id
        // Negative ids are rejected with TaskNotFoundException before the server is contacted.
        if (id < 0) {
            throw TaskNotFoundException()
        }
        try {

            val success = model.deleteTask(id)
                    .blockingGet()

            if (success) {
                model.deleteDataBaseEntry(id)
            }
        } catch (e: Exception) {
            Timber.e(e)
            // A failure whose cause is a ServerError is only logged, so the job returns normally;
            // any other failure is rethrown with its cause wrapped in a RuntimeException.
            if (e.cause !is ServerError) {
                throw RuntimeException(e.cause)
            }
        }

    }

    fun scheduleJob(localId: String) {
        executor.execute {
            model.deleteTaskLocally(localId)
            buildJobRequest()
                    .apply {
                        setExtras(PersistableBundleCompat().apply {
                            putString(LOCAL_ID, localId)
                        })
                    }
                    .build()
                    .schedule()
        }
    }
}
