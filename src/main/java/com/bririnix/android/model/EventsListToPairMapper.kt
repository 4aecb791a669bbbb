package com.bririnix.android.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import g.b.h0.k_2

internal object EventsListToPairMapper : k_2<EventsList, Pair<List<Event>, Int>> {
    /**
     * The second value is the count EventsList reports, not events.size.
     */
    override fun apply(e: EventsList): Pair<List<Event>, Int> = Pair(e.events, e.count)
}
