/*
 * Marks a set of users as removed from one or more groups. scheduleJob stores both id lists in the
 * job's extras as long arrays. runJob reads them back as lists and calls updateUsersStatus once
 * per group, passing the full user list each time.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class DeleteUsersFromGroupJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val extras = params.extras
        val groupIds = extras.getLongArray(GROUP_IDS).toList()
        val userIds = extras.getLongArray(USER_IDS).toList()
        // Groups are handled one by one in order. With 2 groups and 3 users, there are two calls,
        // each with all 3 user ids.
        groupIds.forEach { groupId ->
            model.updateUsersStatus(groupId, userIds)
        }
    }

    fun scheduleJob(groupIds: List<Long>, userIds: List<Long>) {
        val builder = buildJobRequest()
        val extras = PersistableBundleCompat().apply {
            // The lists become primitive long arrays because that is the type the extras bundle
            // stores.
            putLongArray(GROUP_IDS, groupIds.toLongArray())
            putLongArray(USER_IDS, userIds.toLongArray())
        }
        builder.setExtras(extras)
        builder.build().schedule()
    }

    companion object {
        const val GROUP_IDS = "groupIds"
        const val USER_IDS = "userIds"
    }
}
