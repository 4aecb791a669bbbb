/*
 * Orders Event objects ascending by randomId through compareValues, and equal ids compare as 0.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import java.util.Comparator

class EventRandomIdComparator : Comparator<Event> {
    override fun compare(o1: Event, o2: Event): Int = compareValues(o1.randomId, o2.randomId)
}
