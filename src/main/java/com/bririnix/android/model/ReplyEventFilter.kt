package com.bririnix.android.model

import com.bririnix.android.data.Event
import g.b.h0.m

/**
 * Any non-zero replyToId passes, negative values included; only 0 fails.
 */
internal object ReplyEventFilter : m<Event> {
    override fun test(t: Event): Boolean = t.replyToId != 0L
}
