package com.bririnix.android.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.UpdateEventNew
import io.reactivex.functions.Function

/**
 * Takes the Event carried inside an UpdateEventNew, usually after UpdateEventNewPredicate has
 * filtered the stream.
 */
internal object UpdateEventNewToEventMapper : Function<UpdateEventNew, Event> {
    override fun apply(it: UpdateEventNew): Event = it.event
}
