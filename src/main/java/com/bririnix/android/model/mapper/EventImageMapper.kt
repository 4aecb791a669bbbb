/*
 * Converts a proto EventImage into the data EventImage: the image id, every thumbnail mapped
 * through ProtoMapper into a Size and collected in order into a RealmList, and the caption as
 * name.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.EventImage
import com.bririnix.android.data.Size
import io.realm.RealmList

class EventImageMapper(private val protoMapper: ProtoMapper) :
        Mapper<EventImage, com.bririnix.android.data.EventImage> {

    override fun convert(entity: EventImage) = com.bririnix.android.data.EventImage(
            entity.image.imageId,
            entity.image.thumbsList.fold(RealmList<Size>()) { acc, thumb ->
                acc.apply { add(protoMapper.map(thumb) as Size) }
            },
            name = entity.caption)
}
