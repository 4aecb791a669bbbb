package com.bririnix.android.view.tools.image_loader.glide

import android.content.Context
import com.bririnix.android.App
import com.bririnix.android.model.ChatRepository
import e.b.a.l
import e.b.a.m
import java.io.InputStream
import javax.inject.Inject

class BriefGlideModule : e.b.a.u.a {

    @Inject lateinit var model: ChatRepository

    override fun a(context: Context, builder: m) {

    }

    override fun a(context: Context, glide: l) {
        (context as App).appComponent.inject(this)
        glide.a(BriefUrl::class.java, InputStream::class.java, BriefUrlLoader.BriefUrlLoaderFactory(model))
    }

}
