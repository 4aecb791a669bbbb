/*
 * Turns each managed photo into an unmanaged copy through the Realm given at construction.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Photo

import io.realm.Realm
import io.reactivex.functions.Function

internal class PhotoCopyMapper(private val realm: Realm): Function<Photo, Photo> {
    override fun apply(it: Photo): Photo = realm.copyFromRealm(it)
}
