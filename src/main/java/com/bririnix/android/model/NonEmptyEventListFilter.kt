/*
 * Passes an event list only if it holds at least one event.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Predicate

internal object NonEmptyEventListFilter : Predicate<List<Event>> {
    override fun test(t: List<Event>): Boolean = t.isNotEmpty()
}
