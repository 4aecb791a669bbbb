/*
 * Picks the first event of a list, and an empty list throws NoSuchElementException.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Function

internal object FirstEventSelector : Function<List<Event>, Event> {
    override fun apply(events: List<Event>): Event = events.first()
}
