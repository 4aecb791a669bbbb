/*
 * Builds a Photo from an Image by converting each thumbnail with ProtoMapper into a Size and
 * collecting them, in source order, in a Realm list.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Image
import com.bririnix.android.data.Photo
import com.bririnix.android.data.Size
import io.realm.RealmList

class PhotoMapper(private val protoMapper: ProtoMapper) : Mapper<Image, Photo> {

    override fun convert(entity: Image): Photo {
        val thumbs = RealmList<Size>()
        entity.thumbsList.forEach { thumbs.add(protoMapper.map(it) as Size) }
        return Photo(entity.imageId, thumbs)
    }
}
