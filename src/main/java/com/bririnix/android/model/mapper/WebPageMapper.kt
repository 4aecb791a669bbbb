/*
 * Maps a wire Webpage to a WebPage, copying the id, url, title and summary and turning the status
 * into a label. The image is converted through ProtoMapper into a Photo only when one is present,
 * otherwise null.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.CommonUtils
import com.bririnix.android.Webpage
import com.bririnix.android.WebpageStatus
import com.bririnix.android.data.Photo
import com.bririnix.android.data.WebPage

class WebPageMapper(private val protoMapper: ProtoMapper) : Mapper<Webpage, WebPage> {

    override fun convert(entity: Webpage): WebPage {
        return WebPage(
            entity.id,
            statusLabel(entity.type),
            entity.url,
            entity.title,
            entity.summary,
            if (entity.hasImage()) {
                protoMapper.map(entity.image) as Photo
            } else {
                null
            }
        )
    }

    /**
     * Pending, empty and done get lowercase labels; any other status goes through notImplementedOr
     * and falls back to an empty label.
     */
    private fun statusLabel(status: WebpageStatus) = when (status) {
        WebpageStatus.WebpagePending -> "pending"
        WebpageStatus.WebpageEmpty -> "empty"
        WebpageStatus.WebpageDone -> "done"
        else -> {
            CommonUtils.notImplementedOr("Unknown type $status", "")
            ""
        }
    }
}
