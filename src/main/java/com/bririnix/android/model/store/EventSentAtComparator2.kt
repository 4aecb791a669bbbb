package com.bririnix.android.model.store

import com.bririnix.android.data.Event

import java.util.Comparator

// Orders events by sentAt, newest first.
class EventSentAtComparator2 : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        // Arguments are swapped to get newest first; a null sentAt, if allowed, sorts last.
        return compareValues(b.sentAt, a.sentAt)
    }
}
