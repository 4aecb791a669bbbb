package com.bririnix.android.model

import com.bririnix.android.data.Event
import g.b.b
import g.b.f_2
import g.b.h0.k_2

internal object EventToCompletableMapper : k_2<Event, f_2> {
    /**
     * Ignores the event and returns b.h() every time.
     */
    override fun apply(t: Event): b = b.h()
}
