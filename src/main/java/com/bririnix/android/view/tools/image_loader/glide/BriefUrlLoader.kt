package com.bririnix.android.view.tools.image_loader.glide

import android.content.Context
import com.bririnix.android.model.ChatRepository
import e.b.a.s.i.l
import e.b.a.s.i.m
import java.io.InputStream

class BriefUrlLoader private constructor(
    private val model: ChatRepository
): l<BriefUrl, InputStream> {

    override fun a(url: BriefUrl, width: Int, height: Int): MediaChunkFetcher? {
        // selectSize also stores the choice in url, which changes its id, equals and hashCode.
        val size = url.selectSize(width, height)
        // An invalid selected size yields no fetcher, so nothing is downloaded.
        return if (size.isInvalid()) null
        else MediaChunkFetcher(model, size.id, size.size)
    }

    class BriefUrlLoaderFactory(
        private val model: ChatRepository
    ): m<BriefUrl, InputStream> {

        override fun a(context: Context, factories: e.b.a.s.i.c_2): BriefUrlLoader =
                BriefUrlLoader(model)

        override fun a() {}
    }

}
