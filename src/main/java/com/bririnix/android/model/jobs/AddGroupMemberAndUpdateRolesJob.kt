/*
 * Adds users to a team group and to a target group, then sets one role per user in the target
 * group and saves each update returned. scheduleJob splits the role map into two parallel arrays,
 * ids and role names, in the map's iteration order, and runJob walks them pairwise.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.LinkedHashMap
import java.util.concurrent.Executor

internal class AddGroupMemberAndUpdateRolesJob(private val executor: Executor,
                                               private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val GROUP_ID  = "groupId"
        const val USER_IDS = "гserIds"
        const val ROLES_USER_IDS = "rolesUserIds"
        const val TEAM_GROUP_ID = "teamGroupId"
        const val ADDED_TO_TEAM_USER_IDS = "addedToTeamUserIds"
        const val ROLES = "roles"
    }

    override fun runJob(params: Job.Params) {
        val groupId = params.extras.getLong(GROUP_ID, 0L)
        val userIds = params.extras.getLongArray(USER_IDS).toList()
        val teamGroupId = params.extras.getLong(TEAM_GROUP_ID, 0L)
        val addedToTeamUserIds = params.extras.getLongArray(ADDED_TO_TEAM_USER_IDS).toList()

        model.addGroupUsers(teamGroupId, addedToTeamUserIds)
        model.addGroupUsers(groupId, userIds)

        val rolesUserIds = params.extras.getLongArray(ROLES_USER_IDS)
        val roles = params.extras.getStringArray(ROLES)
        var index = 0
        // Pairing relies on both arrays sharing order and length. With roles {7:"admin",
        // 9:"member"}, user 7 gets "admin" and user 9 gets "member". Each role update blocks
        // before the next one starts.
        for (userId in rolesUserIds) {
            val role = roles[index++]
            val update = model.updateRole(groupId, userId, role)
            // A role call that completes without a value saves nothing.
            update.blockingGet()?.let {
                model.saveUpdate(it)
            }
        }

    }

    fun scheduleJob(groupId: Long, teamGroupId: Long, addedToTeamUserIds: List<Long>, userIds: List<Long>, roles: Map<Long, String>) {
        executor.execute {
            // The LinkedHashMap copy fixes one iteration order, so the key array and the value
            // array built from it stay aligned.
            val roles = LinkedHashMap(roles)
            val request = buildJobRequest()
            val value = PersistableBundleCompat().apply {
                putLong(GROUP_ID, groupId)
                putLong(TEAM_GROUP_ID, teamGroupId)
                putLongArray(ADDED_TO_TEAM_USER_IDS, addedToTeamUserIds.toLongArray())
                putLongArray(USER_IDS, userIds.toLongArray())
                putLongArray(ROLES_USER_IDS, roles.keys.toLongArray())
                putStringArray(ROLES, roles.values.toTypedArray())
            }
            request.setExtras(value)
            request.build().schedule()
        }
    }

}
