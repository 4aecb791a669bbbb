package com.bririnix.android.data.tasks

import com.bririnix.android.data.RemoteTasksList
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer

import g.b.m
import g.b.y

import java.util.Date

interface RemoteTasksDataRepository {
    fun addAssignee(sid: String, taskId: Long, userId: Long): y<UpdateContainer>
    /**
     * assignees is nullable, so null and an empty list are distinct inputs.
     */
    fun createTask(
        sid: String,
        title: String,
        groupId: Long,
        details: String,
        assignees: List<Long>?,
        deadline: Long,
    ): y<Task>
    fun deleteTask(sid: String, taskId: Long): y<Boolean>
    /**
     * Paged by offset and limit; filter may be null.
     */
    fun loadTasksList(
        sid: String,
        offset: Int,
        limit: Int,
        filter: String?,
        groupId: Long,
    ): y<RemoteTasksList>
    fun revokeAssignee(sid: String, taskId: Long): y<UpdateContainer>
    /**
     * Returns m, unlike the y<...> results of the other calls.
     */
    fun tasksDeleteUser(sid: String, taskId: Long, userId: Long): m<UpdateContainer>
    /**
     * sort is an Int, the same type that LocalTasksDataRepository.saveTasksSort stores per group.
     */
    fun tasksSwitchSort(sid: String, sort: Int, groupId: Long): y<Boolean>
    fun tasksUpdateCheckList(sid: String, taskId: Long, checkList: TaskChecklist): y<UpdateContainer>
    fun tasksUpdateDetails(sid: String, taskId: Long, details: String): y<UpdateContainer>
    /**
     * Despite its name, toISOString is a Date; timezoneOffset travels separately as an Int.
     */
    fun tasksUpdateDueDate(
        sid: String,
        taskId: Long,
        toISOString: Date,
        timezoneOffset: Int,
    ): y<Update>
    fun updateTaskStatus(sid: String, taskId: Long, statusId: Long): y<UpdateContainer>
}
