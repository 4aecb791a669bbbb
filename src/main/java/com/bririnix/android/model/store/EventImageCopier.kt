/*
 * Maps a managed EventImage to a detached copy taken through the Realm instance it was given.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.EventImage
import io.realm.Realm
import io.reactivex.functions.Function

class EventImageCopier(private val realm: Realm) : Function<EventImage, EventImage> {
    override fun apply(it: EventImage): EventImage = realm.copyFromRealm(it)
}
