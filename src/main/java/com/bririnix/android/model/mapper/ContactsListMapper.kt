/*
 * Maps each user in a contacts-list response through ProtoMapper, casting the result to User, in
 * list order.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespContactsList
import com.bririnix.android.data.User

class ContactsListMapper(
        private val protoMapper: ProtoMapper) : Mapper<RespContactsList, List<User>> {

    override fun convert(entity: RespContactsList) = entity.usersList.map { protoMapper.map(it) as User }
}
