package com.bririnix.android.model.store

import com.bririnix.android.data.Photo
import com.bririnix.android.data.Size

import io.realm.v
import g.b.h0.k_2
import g.b.h_2

internal class PhotoSizesQuery(private val id: Long): k_2<v, h_2<List<List<Size>>>> {
    override fun apply(realm: v): h_2<List<List<Size>>> {
        val photoQueryObject = realm.b(Photo::class.java)

        photoQueryObject.a("id", id)
        photoQueryObject.c("size")

        // The cast to non-null Photo throws if i() returns null.
        val q = photoQueryObject.i() as Photo

        // Each photo must be loaded and valid before PhotoCopyMapper runs, then its size list is
        // wrapped.
        return q.asFlowable()
            .a(LoadedValidPhotoFilter)
            .l(PhotoCopyMapper(realm))
            .l(PhotoSizesMapper)
    }
}
