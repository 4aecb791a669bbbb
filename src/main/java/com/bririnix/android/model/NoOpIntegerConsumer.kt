package com.bririnix.android.model

import g.b.h0.f_2

internal object NoOpIntegerConsumer : f_2<Int> {
    /**
     * Ignores the value, including null.
     */
    override fun accept(t: Int?) {}
}
