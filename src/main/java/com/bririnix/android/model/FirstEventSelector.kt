package com.bririnix.android.model

import com.bririnix.android.data.Event
import g.b.h0.k_2

internal object FirstEventSelector : k_2<List<Event>, Event> {
    /**
     * Throws NoSuchElementException on an empty list.
     */
    override fun apply(events: List<Event>): Event = events.first()
}
