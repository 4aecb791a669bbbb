package com.bririnix.android.persistence

import com.bririnix.android.data.tasks.TasksOrderResult
import g.b.h0.k_2

internal object TasksOrderMapper : k_2<List<TasksOrder>, TasksOrderResult> {

  /**
   * Only the first row is read. No rows gives an empty order marked as not found.
   */
  override fun apply(t: List<TasksOrder>) =
    if (t.isEmpty()) TasksOrderResult(emptyList(), false)
    else {
      val order = t.firstOrNull()?.order
      TasksOrderResult(order ?: emptyList(), order != null)
    }
}
