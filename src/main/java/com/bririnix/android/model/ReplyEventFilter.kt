/*
 * Passes only events whose replyToId is nonzero, so 0 is rejected while negative values pass.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Predicate

internal object ReplyEventFilter : Predicate<Event> {
    override fun test(t: Event): Boolean = t.replyToId != 0L
}
