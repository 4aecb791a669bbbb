package com.bririnix.android.model.jobs

import com.evernote.android.job.b
import com.bririnix.android.model.ChatRepository

class SwitchGroupAllAdminsJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    companion object {
        internal const val GROUP_ID = "groupId"
        internal const val ENABLED = "enabled"
    }

    override fun runJob(params: b.b_2) {
        // When an extra is missing, these fall back to group 0 and disabled.
        val groupId = params.a().a(GROUP_ID, 0L)
        val enabled = params.a().a(ENABLED, false)
        val updateContainer = model.fetchChatUpdates(groupId, enabled).b()
        updateContainer?.let { container ->
            model.saveUpdateContainer(container)
        }
    }

    /**
     * Unlike the other jobs, this makes no local write and schedules on the caller's thread.
     */
    fun scheduleJob(groupId: Long, enabled: Boolean) {
        val jobId = buildJobRequest()
        val extras = com.evernote.android.job.n.h.b()
        extras.b(GROUP_ID, groupId)
        extras.b(ENABLED, enabled)
        jobId.b(extras)
        jobId.a().B()
    }
}
