/*
 * Orders UpdateEventNew objects ascending by the id of their wrapped event, and equal ids give 0.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UpdateEventNew
import java.util.Comparator

class UpdateEventNewComparator : Comparator<UpdateEventNew> {
    override fun compare(o1: UpdateEventNew, o2: UpdateEventNew): Int = compareValues(o1.event.id, o2.event.id)
}
