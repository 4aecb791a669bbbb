/*
 * Passes an EventImage on only once it has loaded and is still valid.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.EventImage
import io.reactivex.functions.Predicate

object EventImageLoadedFilter : Predicate<EventImage> {
    override fun test(it: EventImage): Boolean = it.isLoaded && it.isValid
}
