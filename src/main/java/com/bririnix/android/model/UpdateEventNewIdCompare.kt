/*
 * Returns -1, 0 or 1 as an UpdateEventNew's event.id is below, equal to or above target; target 10
 * with id 10 gives 0.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UpdateEventNew

internal class UpdateEventNewIdCompare(private val target: Long) : (UpdateEventNew) -> Int {
    override fun invoke(p1: UpdateEventNew): Int =
            p1.event.id.let { if (it < target) -1 else if (it == target) 0 else 1 }
}
