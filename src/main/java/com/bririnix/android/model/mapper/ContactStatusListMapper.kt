/*
 * Turns a contact-statuses response into a list of ContactStatus, one per entry in its statuses
 * list, with each status converted by the shared ProtoMapper.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespContactsStatuses
import com.bririnix.android.data.ContactStatus
import com.bririnix.android.data.UserStatus

class ContactStatusListMapper(
        private val protoMapper: ProtoMapper) : Mapper<RespContactsStatuses, List<ContactStatus>> {

    override fun convert(entity: RespContactsStatuses): List<ContactStatus> {
        return entity.statusesList.map { ContactStatus(it.userId, protoMapper.map(it.status) as UserStatus) }
    }
}
