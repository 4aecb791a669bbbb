/*
 * Changes a member's role in a group locally right away and sends the change to the server in a
 * background job. scheduleJob runs on the executor and writes the role locally before storing the
 * group id, user id and role in the extras. runJob sends these values and saves the returned
 * update.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class UpdateMemberRoleJob(private val model: ChatRepository,
                          private val executor: Executor) : AbstractBaseJob(model) {
    companion object {
        internal const val GROUP_ID = "groupId"
        internal const val USER_ID = "userId"
        internal const val ROLE = "role"
    }

    override fun runJob(params: Job.Params) {
        val groupId = params.extras.getLong(GROUP_ID, 0L)
        val userId = params.extras.getLong(USER_ID, 0L)
        // Missing ids read as 0 and a missing role reads as an empty string.
        val role = params.extras.getString(ROLE, "")

        val updateObject = model.updateRole(groupId, userId, role).blockingGet()
        updateObject?.let { payload ->
            model.saveUpdate(payload)
        }
    }

    fun scheduleJob(groupId: Long, userId: Long, role: String) {
        executor.execute {
            model.setRole(groupId, userId, role)
            val builder = buildJobRequest()
            val extras = PersistableBundleCompat()
            extras.putLong(GROUP_ID, groupId)
            extras.putLong(USER_ID, userId)
            extras.putString(ROLE, role)
            builder.setExtras(extras)
            builder.build().schedule()
        }
    }
}
