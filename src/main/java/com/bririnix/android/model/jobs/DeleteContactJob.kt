/*
 * Removes contacts: scheduleJob deletes the users locally on the executor and then schedules the
 * job with their ids, and runJob passes those ids to getContactUpdates and waits for the result on
 * the job's thread.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class DeleteContactJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val USER_IDS = "userIds"
    }

    override fun runJob(params: Job.Params) {
        val userIds = params.extras.getLongArray(USER_IDS)

        // The value from getContactUpdates is not used here; the job only blocks until the call
        // finishes.
        model.getContactUpdates(userIds.toList())
                .blockingGet()

    }

    fun scheduleJob(userIds: List<Long>) {
        executor.execute {
            model.deleteUsers(userIds.toTypedArray())
            buildJobRequest()
                    .apply {
                        setExtras(PersistableBundleCompat().apply {
                            putLongArray(USER_IDS, userIds.toLongArray())
                        })
                    }
                    .build()
                    .schedule()
        }
    }
}
