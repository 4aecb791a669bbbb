/*
 * Returns -1, 0 or 1 as an Event's randomId is below, equal to or above the fixed target; with
 * target 5, randomId 3 gives -1.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event

internal class EventRandomIdCompare(private val target: Long) : (Event) -> Int {
    override fun invoke(o: Event): Int = o.randomId.let {
        if (it < target) -1 else if (it == target) 0 else 1
    }
}
