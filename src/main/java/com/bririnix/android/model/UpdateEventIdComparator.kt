/*
 * Orders UpdateEventId objects ascending by their id field through compareValues, and equal ids
 * give 0.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UpdateEventId
import java.util.Comparator

class UpdateEventIdComparator : Comparator<UpdateEventId> {
    override fun compare(o1: UpdateEventId, o2: UpdateEventId): Int = compareValues(o1.id, o2.id)
}
