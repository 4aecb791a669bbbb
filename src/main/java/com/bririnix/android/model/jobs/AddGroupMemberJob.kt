package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

internal class AddGroupMemberJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val GROUP_IDS  = "groupIds"
        const val USER_IDS = "userIds"
    }

    /**
     * Each listed group gets the whole user list. With 2 groups and 3 users, addGroupUsers runs
     * twice with 3 users each; an empty group list does nothing.
     */
    override fun runJob(params: Job.Params) {
        val userIds = params.extras.getLongArray(USER_IDS).toList()
        val groupIds = params.extras.getLongArray(GROUP_IDS).toList()
        groupIds.forEach { groupId->
            model.addGroupUsers(groupId, userIds)
        }
    }

    fun scheduleJob(groupIds: List<Long>, userIds: List<Long>) {
        // Builds and schedules on the calling thread.
        val request = buildJobRequest()
        val value = PersistableBundleCompat().apply {
            putLongArray(GROUP_IDS, groupIds.toLongArray())
            putLongArray(USER_IDS, userIds.toLongArray())
        }
        request.setExtras(value)
        request.build().schedule()
    }

}
