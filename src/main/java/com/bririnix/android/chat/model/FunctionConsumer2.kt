package com.bririnix.android.chat.model

import g.b.h0.f_2

internal class FunctionConsumer2(private val action: (Any) -> Unit) : f_2<Any> {
    /**
     * Passes each item straight to action; anything action throws reaches the caller.
     */
    override fun accept(t: Any) {
        action(t)
    }
}
