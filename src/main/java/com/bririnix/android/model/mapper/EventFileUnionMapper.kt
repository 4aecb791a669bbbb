/*
 * Turns an EventFileUnion into a Media record. Each of the webpage, file, contact and image
 * branches that is present is converted by ProtoMapper and cast to its data type, while absent
 * branches stay null. typeName supplies the type label.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.CommonUtils
import com.bririnix.android.EventFileUnion
import com.bririnix.android.data.EventContact
import com.bririnix.android.data.EventImage
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.Media
import com.bririnix.android.data.WebPage
import java.util.UUID

class EventFileUnionMapper(private val protoMapper: ProtoMapper) : Mapper<EventFileUnion, Media> {

    /**
     * The checks run in the order file, image, webpage, contact, so if several branches are set,
     * the first present one names the type.
     */
    private fun typeName(union: EventFileUnion) = when {
        union.hasFile() -> "file"
        union.hasImage() -> "image"
        union.hasWebpage() -> "webpage"
        union.hasContact() -> "contact"
        else -> {
            // No branch was set, so this falls back to an empty type name after calling
            // notImplementedOr.
            CommonUtils.notImplementedOr("Unknown type ${union}", "")
            ""
        }
    }

    override fun convert(entity: EventFileUnion): Media {
        val webpage = if (entity.hasWebpage()) {
            val webpage = entity.webpage.webpage
            protoMapper.map(webpage) as WebPage
        } else {
            null
        }
        val file = if (entity.hasFile()) {
            val file = entity.file
            protoMapper.map(file) as FileBrief
        } else {
            null
        }
        val contact = if (entity.hasContact()) {
            val contact = entity.contact
            protoMapper.map(contact) as EventContact
        } else {
            null
        }
        val image = if (entity.hasImage()) {
            val image = entity.image
            protoMapper.map(image) as EventImage
        } else {
            null
        }
        // A fresh random UUID becomes the id on every call, so converting the same union twice
        // gives two Media with different ids.
        return Media(UUID.randomUUID().toString(), typeName(entity), webpage, file, contact, image)
    }
}
