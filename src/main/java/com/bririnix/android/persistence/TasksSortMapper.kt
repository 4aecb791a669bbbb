/*
 * Reads the first stored sort row and uses -1 as the not-found marker. A stored 2 gives (2, true),
 * while no rows or a stored -1 give (-1, false).
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.tasks.TasksSortResult
import io.reactivex.functions.Function

internal object TasksSortMapper : Function<List<EntityTasksSort>, TasksSortResult> {

  override fun apply(t: List<EntityTasksSort>) =
    if (t.isEmpty()) TasksSortResult(-1, false)
    else {
      val sort = t.firstOrNull()?.sort ?: -1
      TasksSortResult(sort, sort != -1)
    }
}
