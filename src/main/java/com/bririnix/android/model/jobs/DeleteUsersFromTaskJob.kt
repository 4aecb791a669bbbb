/*
 * Removes several users from one task on the server and saves each resulting update. scheduleJob
 * stores the task id and the user ids in the job's extras. runJob sends one deleteTaskUser request
 * per user, with as many requests in flight as there are processors. It saves each returned update
 * on the job's own thread as it arrives.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import io.reactivex.Flowable
import io.reactivex.Maybe
import retrofit2.HttpException

class DeleteUsersFromTaskJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val cores = Runtime.getRuntime().availableProcessors()
        val extras = params.extras
        val taskId = extras.getLong(TASK_ID, 0L)
        val userIds = extras.getLongArray(USER_IDS).toList()

        // flatMapMaybe with delayErrors set to true lets every request finish before an error is
        // raised. With maxConcurrency set to cores, a 4-core device has at most 4 requests running
        // at once.
        Flowable.fromIterable(userIds).flatMapMaybe({ userId ->
            model.deleteTaskUser(taskId, userId)
                .onErrorResumeNext { t: Throwable ->
                    // HTTP 400 responses are skipped, other errors are passed on
                    if (t is HttpException && t.code() == 400) Maybe.empty() else Maybe.error(t)
                }
        }, true, cores)
                .blockingForEach { r -> model.saveUpdate(r) }
    }

    /**
     * The ids come in as a Set, so each user is deleted at most once per job.
     */
    fun scheduleJob(taskId: Long, userIds: Set<Long>) {
        val builder = buildJobRequest()
        val extras = PersistableBundleCompat().apply {
            putLong(TASK_ID, taskId)
            putLongArray(USER_IDS, userIds.toLongArray())
        }
        builder.setExtras(extras)
        builder.build().schedule()
    }

    companion object {
        const val TASK_ID = "taskId"
        const val USER_IDS = "userIds"
    }
}
