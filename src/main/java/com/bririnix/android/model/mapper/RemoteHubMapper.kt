/*
 * Converts a RemoteHub into a stored Tag, keeping only the id of each task status.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.Tag
import com.bririnix.android.data.TagFlags
import com.bririnix.android.data.TaskStatusId
import io.realm.RealmList

/* map [RemoteHub] to [Tag] */

fun RemoteHub.toTag(): Tag {
    val taskStatusIds = RealmList<TaskStatusId>().apply {
        taskStatuses.forEach { add(TaskStatusId(it.id)) }
    }
    // The flag is true when bit 0x01 is set: flags 0x03 gives true, 0x02 gives false.
    return Tag(id,
            name,
            TagFlags(id, flags and 0x01 != 0L),
            defaultGroupId,
            taskStatusIds)
}
