package com.bririnix.android.model

import g.b.h0.f_2
import k.a.a

internal object ErrorLogConsumer3 : f_2<Throwable> {
    override fun accept(t: Throwable?) {
        // Hands the throwable, possibly null, to a.a without rethrowing.
        a.a(t)
    }
}
