/*
 * Schedules a job that carries a group id. When it runs, it checks the stored group's teamShared
 * flag and only then fetches updates with fetchUpdates2 and saves them.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class GroupUnshareJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val extras = params.extras
        val groupId = extras.getLong(GROUP_ID, 0L)
        // Missing group info, group or flags all count as not team-shared, so no request is made.
        val teamShared = model.findGroupInfo(groupId)?.group?.flags?.teamShared ?: false
        if (teamShared) {
            // A null result ends the job without saving.
            val result = model.fetchUpdates2(groupId).blockingGet() ?: return
            model.saveUpdate(result)
        }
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
