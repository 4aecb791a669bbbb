/*
 * Wraps an image's sizes RealmList in a one-element list, so the stream carries
 * List<RealmList<Size>>.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.EventImage
import com.bririnix.android.data.Size
import io.realm.RealmList
import io.reactivex.functions.Function

object EventImageSizesMapper : Function<EventImage, List<RealmList<Size>>> {
    override fun apply(it: EventImage): List<RealmList<Size>> = listOf(it.sizes)
}
