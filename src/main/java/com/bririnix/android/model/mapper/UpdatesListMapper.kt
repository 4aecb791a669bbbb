/*
 * Converts a RespUpdatesList into an UpdatesList by running every update union, user, group and
 * tag through ProtoMapper, then pairing them with the converted updates state.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespUpdatesList
import com.bririnix.android.data.Group
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdatesList
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User

class UpdatesListMapper(private val protoMapper: ProtoMapper) : Mapper<RespUpdatesList, UpdatesList> {

    override fun convert(entity: RespUpdatesList): UpdatesList {
        // Each tag is first mapped to a RemoteHub and then turned into a tag with toTag. Every
        // list keeps the order of the response.
        return UpdatesList(
            entity.updateUnionsList.map { protoMapper.map(it) as Update },
            entity.usersList.map { protoMapper.map(it) as User },
            entity.groupsList.map { protoMapper.map(it) as Group },
            entity.tagsList.map { (protoMapper.map(it) as RemoteHub).toTag() },
            protoMapper.map(entity.updatesState) as UpdatesState
        )
    }
}
