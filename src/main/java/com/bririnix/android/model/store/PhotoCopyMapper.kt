package com.bririnix.android.model.store

import com.bririnix.android.data.Photo

import io.realm.v
import g.b.h0.k_2

internal class PhotoCopyMapper(private val realm: v): k_2<Photo, Photo> {
    /**
     * Uses the realm given at construction for every photo it maps.
     */
    override fun apply(it: Photo): Photo = realm.a(it)
}
