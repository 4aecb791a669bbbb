package com.bririnix.android.persistence

import com.bririnix.android.data.TaskStatus

internal object TaskStatusConverter {

  /**
   * Only id and name are copied, in both directions, so a round trip keeps both.
   */
  fun toTaskStatusEntity(status: TaskStatus): TaskStatus2 = status.let {
    TaskStatus2(it.id, it.name)
  }

  fun toTaskStatus(entity: TaskStatus2): TaskStatus = entity.let {
    TaskStatus(it.id, it.name)
  }
}
