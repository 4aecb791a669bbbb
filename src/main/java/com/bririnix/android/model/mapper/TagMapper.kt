/*
 * Each task status is converted by protoMapper and cast to TaskStatus; the other fields are copied
 * in order, and RemoteHub.toTag later reduces the statuses to ids.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Tag
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.TaskStatus

/**
 * Maps a server tag to a [RemoteHub] model
 */
class TagMapper(private val protoMapper: ProtoMapper) : Mapper<Tag, RemoteHub> {

    override fun convert(x: Tag): RemoteHub {
        return RemoteHub(x.tagId,
                x.name,
                x.createTime,
                x.updateTime,
                x.color,
                x.taskStatusesList.map { protoMapper.map(it) as TaskStatus })
    }

}
