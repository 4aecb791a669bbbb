/*
 * Declares on-device storage per group for the task sort and task order, and per task for statuses
 * and checklists. The get methods return Flowable streams, and the is-exists checks return plain
 * Booleans synchronously. Two members are suspend functions, so they must be called from a
 * coroutine.
 */
package com.bririnix.android.data.tasks

import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.TaskStatus

import io.reactivex.Flowable

interface LocalTasksDataRepository {
    fun getTasksSort(groupId: Long): Flowable<TasksSortResult>
    fun isTasksSortExists(groupId: Long): Boolean
    fun saveTasksSort(groupId: Long, sort: Int)

    fun getTasksOrder(groupId: Long): Flowable<TasksOrderResult>
    fun isTasksOrderExists(groupId: Long): Boolean
    /**
     * taskIds is nullable here, unlike every other list parameter in this interface.
     */
    fun saveTasksOrder(groupId: Long, taskIds: List<Long>?)

    /**
     * A suspend function that returns the list directly, whereas getTaskStatuses returns a
     * Flowable stream.
     */
    suspend fun blockingGetTaskStatuses(taskIds: List<Long>): List<TaskStatus>
    fun getTaskStatuses(taskIds: List<Long>): Flowable<List<TaskStatus>>
    fun saveTaskStatuses(statuses: List<TaskStatus>)

    fun getTaskChecklist(sid: String): Flowable<List<TaskChecklist>>
    fun saveTaskChecklists(tasks: List<RemoteTask>)
    suspend fun saveTaskChecklist(taskId: Long, checklist: TaskChecklist)
}
