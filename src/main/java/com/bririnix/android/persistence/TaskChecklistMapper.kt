/*
 * Converts each stored checklist and its runs into a domain TaskChecklist. Runs keep offset,
 * length, type and user id but drop the owning local id.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.Run
import com.bririnix.android.data.TaskChecklist
import io.reactivex.functions.Function

internal object TaskChecklistMapper : Function<List<TaskChecklistWithRuns>, List<TaskChecklist>> {

  override fun apply(t: List<TaskChecklistWithRuns>) = t.map {
    val runs = it.runs.map { Run(it.offset, it.length, it.type, it.userId) }
    TaskChecklist(it.checklist.id, it.checklist.text, runs)
  }
}
