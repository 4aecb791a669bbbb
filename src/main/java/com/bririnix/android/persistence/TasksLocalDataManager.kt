/*
 * Serves the local task repository from BriefDb's DAOs and uses Realm only to find or create a
 * task's local id. Observed reads return DAO streams passed through the mapper objects. Blocking
 * reads and writes call the DAOs directly. Checklist saves first resolve the Realm local id, then
 * store the checklist and its runs keyed by it.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.TaskStatus
import com.bririnix.android.data.tasks.LocalTasksDataRepository
import io.realm.Realm
import io.realm.kotlin.where

internal class TasksLocalDataManager(internal val briefDb: BriefDb) : LocalTasksDataRepository {

  /**
   * Converts the fetched status entities one at a time with TaskStatusConverter instead of the
   * list-level TaskStatusMapper.
   */
  override suspend fun blockingGetTaskStatuses(ids: List<Long>) =
    briefDb.taskStatusDao().fetchStatuses(ids).map(TaskStatusConverter::toTaskStatus)

  override fun getTaskChecklist(localId: String) =
    briefDb.checklistDao().getChecklistsWithRuns(localId).map(TaskChecklistMapper)

  override fun getTaskStatuses(ids: List<Long>) =
    briefDb.taskStatusDao().observeStatuses(ids).map(TaskStatusMapper)

  override fun getTasksOrder(hubId: Long) =
    briefDb.tasksOrderDao().getTasksOrder(hubId).map(TasksOrderMapper)

  override fun getTasksSort(hubId: Long) =
    briefDb.tasksSortDao().getTasksSort(hubId).map(TasksSortMapper)

  override fun isTasksOrderExists(hubId: Long) = briefDb.tasksOrderDao().countTasksOrder(hubId) > 0

  override fun isTasksSortExists(hubId: Long) = briefDb.tasksSortDao().countTasksSort(hubId) > 0

  /**
   * Single-task counterpart of SaveTaskChecklistsRunnable. It calls insertChecklist where the
   * batch path calls updateChecklist, and it runs outside a Room transaction.
   */
  override suspend fun saveTaskChecklist(id: Long, checklist: TaskChecklist) {
    // Resolve the task's local id, storing a bare task first when none is found.
    val localId = Realm.getDefaultInstance().use {
      it.where<Task>().equalTo("id", id).findFirst()?.localId
        ?: run {
          it.executeTransaction(CreateTaskTransaction(id))
          it.where<Task>().equalTo("id", id).findFirst()?.localId.orEmpty()
        }
    }
    val entity = EntityTaskChecklist(localId, id, checklist.text)
    briefDb.checklistDao().insertChecklist(entity)
    val list = checklist.runs.map {
      EntityRun(it.offset, it.length, it.type, it.userId, localId)
    }
    briefDb.checklistDao().insertRuns(list)
  }

  override fun saveTaskChecklists(tasks: List<RemoteTask>) {
    // Wraps the whole batch in one Room transaction, so the checklist and run writes for every
    // task commit or roll back together.
    briefDb.runInTransaction(SaveTaskChecklistsRunnable(this, tasks))
  }

  override fun saveTaskStatuses(taskStatuses: List<TaskStatus>) {
    val list = taskStatuses.map(
      TaskStatusConverter::toTaskStatusEntity
    )
    briefDb.taskStatusDao().insertStatuses(list)
  }

  /**
   * A null order is stored as given, and TasksOrderMapper later reports such a row as not found.
   */
  override fun saveTasksOrder(hubId: Long, order: List<Long>?) {
    briefDb.tasksOrderDao().insertTasksOrder(EntityTasksOrder(hubId, order))
  }

  override fun saveTasksSort(hubId: Long, sort: Int) {
    briefDb.tasksSortDao().insertTasksSort(EntityTasksSort(hubId, sort))
  }
}
