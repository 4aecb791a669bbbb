/*
 * Passes a photo only once it has loaded and is still valid in the Realm.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Photo

import io.reactivex.functions.Predicate

internal object LoadedValidPhotoFilter : Predicate<Photo> {
    override fun test(it: Photo): Boolean = it.isLoaded && it.isValid
}
