/*
 * Copies a task status's id and name between the domain TaskStatus and the stored
 * EntityTaskStatus, in both directions.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.TaskStatus

internal object TaskStatusConverter {

  fun toTaskStatusEntity(status: TaskStatus): EntityTaskStatus = status.let {
    EntityTaskStatus(it.id, it.name)
  }

  fun toTaskStatus(entity: EntityTaskStatus): TaskStatus = entity.let {
    TaskStatus(it.id, it.name)
  }
}
