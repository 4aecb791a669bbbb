/*
 * Copies a thumbnail's file id, size, width and height into Size.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Thumb
import com.bririnix.android.data.Size

object ThumbMapper : Mapper<Thumb, Size> {
    override fun convert(entity: Thumb) = Size(entity.fileId, entity.size, entity.width, entity.height)
}
