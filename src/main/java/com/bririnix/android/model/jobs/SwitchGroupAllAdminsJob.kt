/*
 * Sends a group's on/off flag to the server in a background job and saves the returned update.
 * scheduleJob only stores the group id and the flag in the extras and schedules the job, with no
 * local change made beforehand.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class SwitchGroupAllAdminsJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    companion object {
        internal const val GROUP_ID = "groupId"
        internal const val ENABLED = "enabled"
    }

    override fun runJob(params: Job.Params) {
        // Missing extras fall back to group 0 and false.
        val groupId = params.extras.getLong(GROUP_ID, 0L)
        val enabled = params.extras.getBoolean(ENABLED, false)
        val updateContainer = model.updateChatFlag(groupId, enabled).blockingGet()
        updateContainer?.let { container ->
            model.saveUpdate(container)
        }
    }

    fun scheduleJob(groupId: Long, enabled: Boolean) {
        val jobId = buildJobRequest()
        val extras = PersistableBundleCompat()
        extras.putLong(GROUP_ID, groupId)
        extras.putBoolean(ENABLED, enabled)
        jobId.setExtras(extras)
        jobId.build().schedule()
    }
}
