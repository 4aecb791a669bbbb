/*
 * Turns an EventsList into a pair of its events and its count, keeping the count alongside the
 * list.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import io.reactivex.functions.Function

internal object EventsWithCountMapper : Function<EventsList, Pair<List<Event>, Int>> {
    override fun apply(it: EventsList): Pair<List<Event>, Int> = Pair(it.events, it.count)
}
