package com.bririnix.android.chat.model

import com.bririnix.android.data.UpdateEventNew
import g.b.h0.f_2

internal class NoOpUpdateEventConsumer private constructor() : f_2<UpdateEventNew> {
    companion object {
        internal val instance = NoOpUpdateEventConsumer()
    }

    /**
     * Every event is accepted and discarded; nothing is stored or forwarded.
     */
    override fun accept(t: UpdateEventNew) {}
}
