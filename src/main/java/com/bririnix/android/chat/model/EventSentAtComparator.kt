/*
 * Orders items by their Event sentAt value in ascending order; an item that is not an Event makes
 * the cast throw.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Event
import java.util.Comparator

class EventSentAtComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues((o1 as Event).sentAt, (o2 as Event).sentAt)
}
