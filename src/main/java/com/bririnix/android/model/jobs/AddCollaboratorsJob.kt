/*
 * Adds users to a team group, then assigns collaborators to a task found by its local id.
 * scheduleJob packs the ids into extras, and runJob reads them back. A task whose id is still
 * negative raises TaskNotFoundException, which the base class turns into RESCHEDULE, so the job is
 * tried again later.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.TaskNotFoundException
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.Executor

internal class AddCollaboratorsJob(private val executor: Executor,
                                   private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val LOCAL_TASK_ID  = "taskId"
        const val USER_IDS = "localUserIds"
        const val TEAM_GROUP_ID = "teamGroupId"
        const val ADDED_TO_TEAM_USER_IDS = "addedToTeamUserIds"
    }

    @Throws(TaskNotFoundException::class)
    override fun runJob(params: Job.Params) {
        val parallelism = Runtime.getRuntime().availableProcessors()
        val localId = params.extras.getString(LOCAL_TASK_ID, "")

        // If no task exists for the local id, nothing runs and the job counts as SUCCESS.
        val task = model.getTaskByLocalId(localId)
        task?.let {
            val taskId = it.id
            if (taskId < 0L)
                throw TaskNotFoundException()

            // These keys are read through AddGroupMemberAndUpdateRolesJob's constants. Their
            // string values equal this class's own TEAM_GROUP_ID and ADDED_TO_TEAM_USER_IDS, so
            // they match what scheduleJob writes.
            val teamGroupId = params.extras.getLong(AddGroupMemberAndUpdateRolesJob.TEAM_GROUP_ID, 0L)
            val addedToTeamUserIds = params.extras.getLongArray(AddGroupMemberAndUpdateRolesJob.ADDED_TO_TEAM_USER_IDS).toList()
            model.addGroupUsers(teamGroupId, addedToTeamUserIds)

            val userIds = params.extras.getLongArray(USER_IDS).toList()
            val collabsFlow = Flowable.fromIterable(userIds)

            // At most one assignment per processor is in flight, with errors delayed until every
            // user has been tried.
            val updates = collabsFlow.flatMapMaybe(Function {
                model.setTaskAssignee(taskId, it).toMaybe()
            }, true, parallelism)

            updates.blockingForEach(Consumer { model.saveUpdate(it) })
        }
    }

    fun scheduleJob(localTaskId: String, addedToTeamIds: List<Long>, teamGroupId: Long, userIds: List<Long>) {
        val request = buildJobRequest()
        val value = PersistableBundleCompat().apply {
            putString(LOCAL_TASK_ID, localTaskId)
            putLong(TEAM_GROUP_ID, teamGroupId)
            putLongArray(ADDED_TO_TEAM_USER_IDS, addedToTeamIds.toLongArray())
            putLongArray(USER_IDS, userIds.toLongArray())
        }
        request.setExtras(value)
        request.build().schedule()
    }

}
