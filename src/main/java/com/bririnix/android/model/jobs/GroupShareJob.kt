/*
 * Schedules a job that carries a group id; when it runs, it fetches updates for that group and
 * saves them unless the result is null.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class GroupShareJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val extras = params.extras
        // A missing GROUP_ID reads as 0 and is passed on as it is.
        val result = model.fetchUpdates(extras.getLong(GROUP_ID, 0L)).blockingGet() ?: return
        model.saveUpdate(result)
    }

    fun scheduleJob(groupId: Long) {
        val builder = buildJobRequest()
        val parameters = PersistableBundleCompat().apply {
            putLong(GROUP_ID, groupId)
        }
        builder.setExtras(parameters)
        builder.build().schedule()
    }

    companion object {
        const val GROUP_ID = "groupId"
    }
}
