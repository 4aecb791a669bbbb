/*
 * Combines a local and a remote task store behind one class: task edits such as creating,
 * deleting, assigning and updating go straight to the remote store, while order, sort, statuses
 * and checklists are read from and written to the local store. Only loadAllTasks uses both stores.
 * It pages active and done tasks from the remote store, merges them, saves the checklists and sort
 * locally, and then converts the remote items into Task objects backed by Realm lists. The
 * saveTasksOrderIfNeeded and saveTasksSortIfNeeded methods write default entries for hubs that
 * have no stored entry yet.
 */
package com.bririnix.android.data.tasks

import com.bririnix.android.data.Media
import com.bririnix.android.data.RemoteTasksList
import com.bririnix.android.data.TagId
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.TaskStatus
import com.bririnix.android.data.TasksList
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Predicate
import io.realm.RealmList
import java.util.Date

class TasksDataRepository(
        private val localTasksDataRepository: LocalTasksDataRepository,
        private val remoteTasksDataRepository: RemoteTasksDataRepository
) {

    fun addAssignee(sid: String, taskId: Long, userId: Long): Single<UpdateContainer> {
        return remoteTasksDataRepository.addAssignee(sid, taskId, userId)
    }

    suspend fun blockingGetTaskStatuses(hubIds: List<Long>) = localTasksDataRepository.blockingGetTaskStatuses(hubIds)

    fun createTask(
            sid: String,
            publicTitle: String?,
            hubId: Long,
            status: String?,
            tagIds: List<Long>,
            reminder: Long
    ): Single<Task> {
        return remoteTasksDataRepository.createTask(sid, publicTitle, hubId, status, tagIds, reminder)
    }

    fun deleteTask(sid: String, taskId: Long): Single<Boolean> {
        return remoteTasksDataRepository.deleteTask(sid, taskId)
    }

    fun getChecklist(localId: String) = localTasksDataRepository.getTaskChecklist(localId)

    fun getTaskStatuses(ids: List<Long>) = localTasksDataRepository.getTaskStatuses(ids)

    fun getTasksOrder(hubId: Long): Flowable<TasksOrderResult> = localTasksDataRepository.getTasksOrder(hubId)

    fun getTasksSort(hubId: Long): Flowable<TasksSortResult> = localTasksDataRepository.getTasksSort(hubId)

    /**
     * Both states load at once, and Single.merge emits each merged list as soon as it succeeds, so
     * active and done may be folded in either order. The fold starts from an empty RemoteTasksList
     * and uses its plus operator, and the whole Single fails if either state fails.
     */
    fun loadAllTasks(sid: String, hubId: Long): Single<TasksList> = Single
            .merge(
                    loadTasksList(sid, "active", hubId),
                    loadTasksList(sid, "done", hubId)
            )
            .reduce(RemoteTasksList()) { acc, tasksList -> acc + tasksList }
            .doOnSuccess {
                // This runs before the map below, so checklists and sort are saved locally from
                // the merged remote data. If either save throws, the error reaches the subscriber
                // instead of a TasksList.
                localTasksDataRepository.saveTaskChecklists(it.tasks)
                localTasksDataRepository.saveTasksSort(hubId, it.sort)
            }
            .map { tasksList ->
                TasksList(tasksList.tasks.map {
                    Task(
                            id = it.id,
                            eventId = it.eventId,
                            peer = it.peer,
                            publicTitle = it.publicTitle,
                            state = it.state,
                            tagIds = RealmList<TagId>().apply {
                                // The remote items carry raw tag ids, and each one is wrapped in a
                                // TagId so the Realm list can hold it.
                                it.tagIds.forEach { id ->
                                    add(TagId(id))
                                }
                            },
                            notes = it.notes,
                            groupId = it.groupId,
                            media = RealmList<Media>().apply {
                                it.files.forEach { media ->
                                    add(media)
                                }
                            },
                            dueDate = it.dueDate,
                            details = it.details,
                            assigneeId = it.assigneeId,
                            reminderOffset = it.reminderOffset,
                            statusId = it.statusId
                    )
                }, tags = tasksList.tags, sort = tasksList.sort)
            }

    // Requests pages of PAGE_LIMIT tasks until a page comes back incomplete, then merges them all
    private fun loadTasksList(
            sid: String,
            state: String,
            hubId: Long
    ): Single<RemoteTasksList> {
        // Here range only acts as an endless source of ticks. Scan without a seed passes the first
        // tick, 0, through as is and then adds PAGE_LIMIT for each later tick, so the offsets run
        // 0, 100, 200. concatMapSingle requests one page at a time, in order. takeUntil keeps the
        // short page and then stops the ticks. With 250 tasks the pages hold 100, 100 and 50; with
        // exactly 200 tasks, a third request returns an empty page that ends the loop.
        return Flowable.range(0, Int.MAX_VALUE)
                .scan { offset, _ -> offset + PAGE_LIMIT }
                .concatMapSingle {
                    remoteTasksDataRepository.loadTasksList(sid, it, PAGE_LIMIT, state, hubId)
                }
                .takeUntil(Predicate { tasksList ->
                    tasksList.tasks.size < PAGE_LIMIT
                })
                .reduce(RemoteTasksList()) { acc, tasksList -> acc + tasksList }
    }

    fun revokeAssignee(sid: String, taskId: Long): Single<UpdateContainer> {
        return remoteTasksDataRepository.revokeAssignee(sid, taskId)
    }

    suspend fun saveTaskChecklist(hubId: Long, checklist: TaskChecklist) {
        localTasksDataRepository.saveTaskChecklist(hubId, checklist)
    }

    fun saveTaskStatuses(taskStatuses: List<TaskStatus>) {
        localTasksDataRepository.saveTaskStatuses(taskStatuses)
    }

    fun saveTasksOrder(hubId: Long, order: List<Long>) {
        localTasksDataRepository.saveTasksOrder(hubId, order)
    }

    /**
     * Only hubs that have no stored order get a null order; existing orders are left as they are.
     */
    fun saveTasksOrderIfNeeded(hubIds: List<Long>) {
        hubIds.forEach { hubId ->
            if (!localTasksDataRepository.isTasksOrderExists(hubId)) {
                localTasksDataRepository.saveTasksOrder(hubId, null)
            }
        }
    }

    fun saveTasksSort(hubId: Long, sort: Int) {
        localTasksDataRepository.saveTasksSort(hubId, sort)
    }

    /**
     * Hubs that have no stored sort get -1, and hubs that already have a sort are not changed.
     */
    fun saveTasksSortIfNeeded(hubIds: List<Long>) {
        hubIds.forEach { hubId ->
            if (!localTasksDataRepository.isTasksSortExists(hubId)) {
                localTasksDataRepository.saveTasksSort(hubId, -1)
            }
        }
    }

    fun tasksDeleteUser(sid: String, taskId: Long, userId: Long): Maybe<UpdateContainer> {
        return remoteTasksDataRepository.tasksDeleteUser(sid, taskId, userId)
    }

    fun tasksSwitchSort(sid: String, sort: Int, hubId: Long) = remoteTasksDataRepository.tasksSwitchSort(sid, sort, hubId)

    fun tasksUpdateCheckList(sid: String, taskId: Long, checklist: TaskChecklist): Single<UpdateContainer> {
        return remoteTasksDataRepository.tasksUpdateCheckList(sid, taskId, checklist)
    }

    fun tasksUpdateDetails(sid: String, taskId: Long, details: String): Single<UpdateContainer> {
        return remoteTasksDataRepository.tasksUpdateDetails(sid, taskId, details)
    }

    fun tasksUpdateDueDate(sid: String, taskId: Long, dueDate: Date?, reminderOffset: Int): Single<Update> {
        return remoteTasksDataRepository.tasksUpdateDueDate(sid, taskId, dueDate, reminderOffset)
    }

    fun updateTaskStatus(sid: String, taskId: Long, statusId: Long): Single<UpdateContainer> {
        return remoteTasksDataRepository.updateTaskStatus(sid, taskId, statusId)
    }

    companion object {
        /**
         * This value sets the page size of each request and also the size below which paging
         * stops.
         */
        private const val PAGE_LIMIT = 100
    }
}
