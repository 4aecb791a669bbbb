/*
 * Maps each tag in a tag list response through ProtoMapper into a RemoteHub, keeping the order.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespTagsList
import com.bririnix.android.data.RemoteHub

class TagsListMapper(private val protoMapper: ProtoMapper) : Mapper<RespTagsList, List<RemoteHub>> {
    override fun convert(entity: RespTagsList)
        = entity.tagsList.map { tag -> protoMapper.map(tag) as RemoteHub }
}
