package com.bririnix.android.model

import g.b.h0.f_2
import k.a.a

internal object ErrorLogConsumer : f_2<Throwable> {
    override fun accept(t: Throwable?) {
        // The throwable, possibly null, goes to a.a unchanged and is not rethrown.
        a.a(t)
    }
}
