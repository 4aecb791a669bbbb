/*
 * Matches only events whose type equals "system". The comparison is exact and case-sensitive.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Predicate

internal object SystemEventPredicate : Predicate<Event> {
    override fun test(t: Event): Boolean = t.type == "system"
}
