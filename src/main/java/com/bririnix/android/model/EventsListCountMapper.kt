/*
 * Maps an EventsList to its count field alone, and the events are dropped.
 */
package com.bririnix.android.model

import com.bririnix.android.data.EventsList
import io.reactivex.functions.Function

internal object EventsListCountMapper : Function<EventsList, Int> {
    override fun apply(e: EventsList): Int = e.count
}
