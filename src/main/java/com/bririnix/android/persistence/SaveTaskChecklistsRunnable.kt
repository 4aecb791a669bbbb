/*
 * Writes the checklists of a batch of remote tasks into the manager's Room database and is meant
 * to run as one unit through runInTransaction. For each task that has a checklist, it resolves the
 * task's Realm local id. It then updates the checklist row and inserts its runs, all keyed by that
 * id.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.Task
import io.realm.Realm
import io.realm.kotlin.where

internal class SaveTaskChecklistsRunnable(
  private val manager: TasksLocalDataManager,
  private val tasks: List<RemoteTask>
) : Runnable {

  override fun run() {
    for (task in tasks) {
      val checklist = task.checklist
      // Tasks without a checklist are skipped entirely, and none of their rows are written.
      if (checklist == null) {
        continue
      }

      // Resolve the task's local id, storing a bare task first when none is found.
      val localId = Realm.getDefaultInstance().use {
        it.where<Task>().equalTo("id", task.id).findFirst()?.localId
          ?: run {
            it.executeTransaction(CreateRemoteTaskTransaction(task))
            it.where<Task>().equalTo("id", task.id).findFirst()?.localId.orEmpty()
          }
      }
      val entity = EntityTaskChecklist(localId, task.id, checklist.text)

      manager.briefDb.checklistDao().updateChecklist(entity)

      val list = checklist.runs.map {
        EntityRun(it.offset, it.length, it.type, it.userId, localId)
      }

      manager.briefDb.checklistDao().insertRuns(list)
    }
  }
}
