package com.bririnix.android.model.jobs

import com.evernote.android.job.b
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class UpdateMemberRoleJob(private val model: ChatRepository,
                          private val executor: Executor) : AbstractBaseJob(model) {
    companion object {
        internal const val GROUP_ID = "groupId"
        internal const val USER_ID = "userId"
        internal const val ROLE = "role"
    }

    override fun runJob(params: b.b_2) {
        val groupId = params.a().a(GROUP_ID, 0L)
        val userId = params.a().a(USER_ID, 0L)
        // A missing role extra reads as an empty string.
        val role = params.a().a(ROLE, "")

        val updateObject = model.updateRole(groupId, userId, role).b()
        updateObject?.let { payload ->
            model.saveUpdateContainer(payload)
        }
    }

    fun scheduleJob(groupId: Long, userId: Long, role: String) {
        executor.execute {
            // The local role is set before the job is queued, so it shows before the server
            // confirms. It is not rolled back on failure.
            model.setRole(groupId, userId, role)
            val builder = buildJobRequest()
            val extras = com.evernote.android.job.n.h.b()
            extras.b(GROUP_ID, groupId)
            extras.b(USER_ID, userId)
            extras.b(ROLE, role)
            builder.b(extras)
            builder.a().B()
        }
    }
}
