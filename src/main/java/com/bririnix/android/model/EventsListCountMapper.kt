package com.bririnix.android.model

import com.bririnix.android.data.EventsList
import g.b.h0.k_2

internal object EventsListCountMapper : k_2<EventsList, Int> {
    /**
     * Returns the reported count, which need not match the size of events.
     */
    override fun apply(e: EventsList): Int = e.count
}
