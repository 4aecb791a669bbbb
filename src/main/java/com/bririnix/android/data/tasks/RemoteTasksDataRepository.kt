/*
 * Declares the remote task operations: creating, deleting and listing tasks, changing assignees,
 * details, checklist, due date and status, and switching the sort for a group. Every call takes
 * the session sid first. Most edits return Single<UpdateContainer>, while tasksUpdateDueDate
 * returns a bare Update.
 */
package com.bririnix.android.data.tasks

import com.bririnix.android.data.RemoteTasksList
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Date

interface RemoteTasksDataRepository {
    fun addAssignee(sid: String, taskId: Long, userId: Long): Single<UpdateContainer>
    /**
     * title and details are nullable, but assignees and deadline must always be supplied.
     */
    fun createTask(
        sid: String,
        title: String?,
        groupId: Long,
        details: String?,
        assignees: List<Long>,
        deadline: Long,
    ): Single<Task>
    fun deleteTask(sid: String, taskId: Long): Single<Boolean>
    /**
     * Loads one page using offset and limit; filter may be null, and groupId selects the group.
     */
    fun loadTasksList(
        sid: String,
        offset: Int,
        limit: Int,
        filter: String?,
        groupId: Long,
    ): Single<RemoteTasksList>
    fun revokeAssignee(sid: String, taskId: Long): Single<UpdateContainer>
    /**
     * Returns a Maybe, unlike the Single results of the other calls.
     */
    fun tasksDeleteUser(sid: String, taskId: Long, userId: Long): Maybe<UpdateContainer>
    /**
     * This is the remote counterpart of saveTasksSort in LocalTasksDataRepository, with the same
     * Int sort.
     */
    fun tasksSwitchSort(sid: String, sort: Int, groupId: Long): Single<Boolean>
    fun tasksUpdateCheckList(sid: String, taskId: Long, checkList: TaskChecklist): Single<UpdateContainer>
    fun tasksUpdateDetails(sid: String, taskId: Long, details: String): Single<UpdateContainer>
    /**
     * toISOString is a nullable Date sent with a separate Int timezoneOffset.
     */
    fun tasksUpdateDueDate(
        sid: String,
        taskId: Long,
        toISOString: Date?,
        timezoneOffset: Int,
    ): Single<Update>
    fun updateTaskStatus(sid: String, taskId: Long, statusId: Long): Single<UpdateContainer>
}
