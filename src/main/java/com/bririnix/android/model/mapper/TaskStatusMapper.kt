/*
 * Copies a proto TaskStatus's code and label into the data TaskStatus, with no other conversion.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.TaskStatus

object TaskStatusMapper : Mapper<TaskStatus, com.bririnix.android.data.TaskStatus> {
    override fun convert(entity: TaskStatus): com.bririnix.android.data.TaskStatus =
            com.bririnix.android.data.TaskStatus(entity.code, entity.label)
}
