package com.bririnix.android.chat.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.MessageSlice

/**
 * Invalid events are always dropped; otherwise an event passes if the slice holds its id, or, with
 * includeUnsent, if it is unsent or has a negative id.
 */
fun filter(
    all: List<Event>,
    messageSlice: MessageSlice,
    includeUnsent: Boolean
): List<Event> {
    return filterEvents(all, messageSlice, includeUnsent)
}

// Keeps valid events that belong to the slice and, if requested, unsent events
private fun filterEvents(all: List<Event>, messageSlice: MessageSlice, includeUnsent: Boolean): List<Event> {

    return all.filter {

        // Invalid events must not be shown
        if (!it.isValid) return@filter false

        // Events of the slice
        messageSlice.contains(it.id) ||

                // Unsent events and events with a negative id
                includeUnsent && (it.state != Event.EventState.SENT || it.id < 0)

    }
}
