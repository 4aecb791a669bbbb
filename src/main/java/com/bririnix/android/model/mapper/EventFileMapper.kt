/*
 * Builds a FileBrief from the file inside an EventFile message, copying its fields and handing the
 * optional thumbnail to ProtoMapper.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.EventFile
import com.bririnix.android.FileType
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.Size
import com.bririnix.android.notImplementedOr

class EventFileMapper(private val protoMapper: ProtoMapper) :
    Mapper<EventFile, FileBrief> {

    override fun convert(entity: EventFile): FileBrief {
        val file = entity.file

        // The thumbnail is mapped only when present, and the result must be a Size or the cast
        // throws ClassCastException.
        val photo = if (file.hasThumb()) {
            protoMapper.map(file.thumb) as Size
        } else {
            null
        }

        return FileBrief().apply {
            // Both id and serverId take the file timestamp, so the two are always equal here.
            id = file.timestamp
            serverId = file.timestamp
            name = file.name
            type = file.fileType.toTypeName()
            size = file.size
            thumb = photo
            mime = file.mimeType
        }
    }

    private fun FileType.toTypeName() =
        when (this) {
            FileType.FileImage -> "image"
            FileType.FileDocument -> "document"
            FileType.FileMedia -> "media"
            FileType.FileBinary -> "binary"
            else -> notImplementedOr("Unknown type ${toString()}", "")
        }
}
