/*
 * Wraps the file response's content bytes in a buffered okio source so callers can stream them.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespFilesGet
import okio.BufferedSource
import okio.Okio

object FileGetMapper : Mapper<RespFilesGet, BufferedSource> {

    override fun convert(entity: RespFilesGet): BufferedSource {
        return Okio.buffer(Okio.source(entity.content.newInput()))
    }
}
