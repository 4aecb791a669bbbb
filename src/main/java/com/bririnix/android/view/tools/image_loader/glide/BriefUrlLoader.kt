/*
 * Glide loader that turns a BriefUrl into a chunked media download. buildLoadData has the url
 * choose a size for the target dimensions, then wraps a MediaChunkFetcher for that size's id and
 * byte length, keyed by the id.
 */
package com.bririnix.android.view.tools.image_loader.glide

import android.content.Context
import com.bririnix.android.model.ChatRepository
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.Options
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

class BriefUrlLoader private constructor(
    private val model: ChatRepository
): ModelLoader<BriefUrl, InputStream> {

    override fun handles(url: BriefUrl) = true

    override fun buildLoadData(url: BriefUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val size = url.selectSize(width, height)
        // An invalid selected size yields null, so Glide gets no load data for this url.
        return if (size.isInvalid) null
        else MediaChunkFetcher(model, size.id, size.size).let { ModelLoader.LoadData(ObjectKey(it.getId()), it) }
    }

    class BriefUrlLoaderFactory(
        private val model: ChatRepository
    ): ModelLoaderFactory<BriefUrl, InputStream> {

        override fun build(factories: MultiModelLoaderFactory): BriefUrlLoader =
                BriefUrlLoader(model)

        override fun teardown() {}
    }

}
