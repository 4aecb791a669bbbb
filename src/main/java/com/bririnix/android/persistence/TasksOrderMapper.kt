/*
 * Builds a TasksOrderResult from the first stored order row. No rows or a null order give (empty,
 * false), while a stored [3, 1] gives ([3, 1], true).
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.tasks.TasksOrderResult
import io.reactivex.functions.Function

internal object TasksOrderMapper : Function<List<EntityTasksOrder>, TasksOrderResult> {

  override fun apply(t: List<EntityTasksOrder>) =
    if (t.isEmpty()) TasksOrderResult(emptyList(), false)
    else {
      val order = t.firstOrNull()?.order
      TasksOrderResult(order ?: emptyList(), order != null)
    }
}
