/*
 * Blocks or unblocks a user from a background job: scheduleJob stores the user id and the flag as
 * extras, and runJob later reads them and waits on the job's thread until blockUser completes.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class ChangeUserBlockedJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val USER_ID = "userId"
        const val IS_BLOCKED = "isBlocked"
    }

    override fun runJob(params: Job.Params) {
        val userId = params.extras.getLong(USER_ID, 0L)
        // 0 is the default for a missing id, so such a job ends without calling the repository.
        if (userId == 0L) return
        val isBlocked = params.extras.getBoolean(IS_BLOCKED, false)

        model.blockUser(userId, isBlocked)
                .blockingAwait()

    }

    fun scheduleJob(userId: Long, isBlocked: Boolean) {
        buildJobRequest()
                .apply {
                    setExtras(PersistableBundleCompat().apply {
                        putLong(USER_ID, userId)
                        putBoolean(IS_BLOCKED, isBlocked)
                    })
                }
                .build()
                .schedule()
    }
}
