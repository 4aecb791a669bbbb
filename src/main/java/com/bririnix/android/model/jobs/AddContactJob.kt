/*
 * Adds a contact in two steps. It removes the user locally at once on the executor, then schedules
 * a job that re-fetches that user.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

internal class AddContactJob(private val model: ChatRepository,
                             private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val USER_ID = "userId"
    }

    override fun runJob(params: Job.Params) {
        // A missing id reads as 0, which is still passed to refreshUsers.
        val id = params.extras.getLong(USER_ID, 0L)
        model.refreshUsers(listOf(id))
    }

    fun scheduleJob(userId: Long) {
        executor.execute {
            model.removeUsersLocally(listOf(userId))
            val request = buildJobRequest()
            val value = PersistableBundleCompat().apply {
                putLong(AddContactJob.USER_ID, userId)
            }
            request.setExtras(value)
            request.build().schedule()
        }
    }

}
