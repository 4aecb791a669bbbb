/*
 * Converts a blocked-users response into a list of User objects, passing each entry through
 * ProtoMapper and casting the result.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespUsersBlockedList
import com.bririnix.android.data.User

class BlockedUsersMapper(private val protoMapper: ProtoMapper) : Mapper<RespUsersBlockedList, List<User>> {

    override fun convert(entity: RespUsersBlockedList): List<User> {
        return entity.usersList.map { protoMapper.map(it) as User }
    }
}
