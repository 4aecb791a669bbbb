package com.bririnix.android.persistence

import com.bririnix.android.data.TaskStatus
import g.b.h0.k_2

internal object TaskStatusMapper : k_2<List<TaskStatus2>, List<TaskStatus>> {

  /**
   * Every row is converted, so an empty list yields an empty list.
   */
  override fun apply(t: List<TaskStatus2>) = t.map(TaskStatusConverter::toTaskStatus)
}
