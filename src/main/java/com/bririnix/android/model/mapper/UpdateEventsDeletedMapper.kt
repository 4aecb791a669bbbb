/*
 * Copies the deleted ids list and the update's timestamp into UpdateEventsDeleted without any
 * further conversion.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UpdateEventDeleted
import com.bririnix.android.data.UpdateEventsDeleted

object UpdateEventsDeletedMapper : Mapper<UpdateEventDeleted, UpdateEventsDeleted> {
    override fun convert(entity: UpdateEventDeleted): UpdateEventsDeleted {
        return UpdateEventsDeleted(entity.idsList, entity.timestamp)
    }
}
