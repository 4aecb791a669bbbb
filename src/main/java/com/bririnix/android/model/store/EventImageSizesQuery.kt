/*
 * Streams the sizes of the one EventImage with the given id, but only if its sizes list is
 * non-empty. The async findFirst result is held back until it is loaded and valid, copied out of
 * Realm, and then wrapped by EventImageSizesMapper.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.EventImage
import com.bririnix.android.data.Size
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmList
import io.reactivex.functions.Function

class EventImageSizesQuery(private val eventImageId: Long) : Function<Realm, Flowable<List<RealmList<Size>>>> {

    override fun apply(realm: Realm): Flowable<List<RealmList<Size>>> {
        val sizeQuery = realm.where(EventImage::class.java)
        sizeQuery.equalTo("id", eventImageId)
        sizeQuery.isNotEmpty("sizes")
        // When no image matches, the loaded result is not valid and fails the filter, so nothing
        // is emitted.
        return sizeQuery.findFirstAsync().asFlowable<EventImage>()
                .filter(EventImageLoadedFilter)
                .map(EventImageCopier(realm))
                .map(EventImageSizesMapper)

    }
}
