/*
 * Builds a data EventContact from the proto EventContact by creating an empty instance and
 * assigning four fields, with userId taken from contactId.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.EventContact

object EventContactMapper : Mapper<EventContact, com.bririnix.android.data.EventContact> {
    override fun convert(entity: EventContact): com.bririnix.android.data.EventContact =
            com.bririnix.android.data.EventContact().apply {
                this.userId = entity.contactId
                this.phone = entity.displayName
                this.firstName = entity.phoneNumber
                this.lastName = entity.emailAddress
            }
}
