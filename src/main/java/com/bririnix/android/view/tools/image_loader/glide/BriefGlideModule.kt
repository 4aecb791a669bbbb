/*
 * Glide module that lets Glide load BriefUrl models as InputStreams through the chat repository.
 */
package com.bririnix.android.view.tools.image_loader.glide

import android.content.Context
import com.bririnix.android.App
import com.bririnix.android.model.ChatRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import java.io.InputStream
import javax.inject.Inject

class BriefGlideModule : com.bumptech.glide.module.GlideModule {

    @Inject lateinit var model: ChatRepository

    override fun applyOptions(context: Context, builder: GlideBuilder) {

    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        (context as App).appComponent.inject(this)
        registry.append(BriefUrl::class.java, InputStream::class.java, BriefUrlLoader.BriefUrlLoaderFactory(model))
    }

}
