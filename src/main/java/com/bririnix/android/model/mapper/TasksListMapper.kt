/*
 * Builds a RemoteTasksList from a tasks response. Each task and tag is mapped through ProtoMapper,
 * the tags are then turned into tag models, and the sort order becomes its integer code.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespTasksList
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.RemoteTasksList

class TasksListMapper(private val protoMapper: ProtoMapper) : Mapper<RespTasksList, RemoteTasksList> {
    override fun convert(entity: RespTasksList): RemoteTasksList {
        val tasks = entity.tasksList.map { task -> protoMapper.map(task) as RemoteTask }
        val tags = entity.tagsList.map { tag -> protoMapper.map(tag) as RemoteHub }.map { hub -> hub.toTag() }
        val sort = entity.sort.toSortInt()
        return RemoteTasksList(tasks, tags, sort)
    }
}
