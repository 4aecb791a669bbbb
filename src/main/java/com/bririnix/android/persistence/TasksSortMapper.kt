package com.bririnix.android.persistence

import com.bririnix.android.data.tasks.TasksSortResult
import g.b.h0.k_2

internal object TasksSortMapper : k_2<List<TasksSort>, TasksSortResult> {

  override fun apply(t: List<TasksSort>) =
    if (t.isEmpty()) TasksSortResult(-1, false)
    else {
      // -1 stands for "no sort", so a stored sort of -1 also reads as not found.
      val sort = t.firstOrNull()?.sort ?: -1
      TasksSortResult(sort, sort != -1)
    }
}
