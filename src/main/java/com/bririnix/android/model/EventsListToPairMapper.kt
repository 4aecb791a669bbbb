/*
 * Splits an EventsList into a Pair with its events list as first and its count as second.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import io.reactivex.functions.Function

internal object EventsListToPairMapper : Function<EventsList, Pair<List<Event>, Int>> {
    override fun apply(e: EventsList): Pair<List<Event>, Int> = Pair(e.events, e.count)
}
