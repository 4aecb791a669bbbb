/*
 * Streams the sizes of the photo with the given id: it observes an async first-match lookup and
 * waits until the photo is loaded and valid, then copies it out of Realm and wraps its sizes.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Photo
import com.bririnix.android.data.Size

import io.realm.Realm
import io.reactivex.functions.Function
import io.reactivex.Flowable

internal class PhotoSizesQuery(private val id: Long): Function<Realm, Flowable<List<List<Size>>>> {
    override fun apply(realm: Realm): Flowable<List<List<Size>>> {
        val photoQueryObject = realm.where(Photo::class.java)

        photoQueryObject.equalTo("id", id)
        // A photo with an empty size list never matches.
        photoQueryObject.isNotEmpty("size")

        // The cast to non-null Photo throws if findFirstAsync() returns null.
        val q = photoQueryObject.findFirstAsync() as Photo

        return q.asFlowable<Photo>()
            .filter(LoadedValidPhotoFilter)
            .map(PhotoCopyMapper(realm))
            .map(PhotoSizesMapper)
    }
}
