/*
 * Converts a proto UpdateContainer into the data one by mapping its unions, groups, users and tags
 * lists through ProtoMapper, each list keeping its order and each result cast to the expected
 * type.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UpdateContainer
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.Update
import com.bririnix.android.data.User

class UpdateContainerMapper(private val protoMapper: ProtoMapper)
    : Mapper<UpdateContainer, com.bririnix.android.data.UpdateContainer> {

    override fun convert(entity: UpdateContainer): com.bririnix.android.data.UpdateContainer {
        // Tags arrive as RemoteHub values and are turned into tags with toTag().
        return com.bririnix.android.data.UpdateContainer(
                entity.unionsList.map { protoMapper.map(it) as Update },
                entity.groupsList.map { protoMapper.map(it) as com.bririnix.android.data.Group },
                entity.usersList.map { protoMapper.map(it) as User },
                entity.tagsList.map { (protoMapper.map(it) as RemoteHub).toTag() })
    }
}
