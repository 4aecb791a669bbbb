/*
 * Maps an edited-event update: the nested event goes through the ProtoMapper, and the update's
 * timestamp becomes useq.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UpdateEventEdited

class UpdateEventEditedMapper(private val protoMapper: ProtoMapper) : Mapper<UpdateEventEdited, com.bririnix.android.data.UpdateEventEdited> {

    override fun convert(entity: UpdateEventEdited): com.bririnix.android.data.UpdateEventEdited {
        return com.bririnix.android.data.UpdateEventEdited(
                event = protoMapper.map(entity.event) as com.bririnix.android.data.Event,
                useq = entity.timestamp)
    }
}
