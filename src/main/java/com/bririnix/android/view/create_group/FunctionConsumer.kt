package com.bririnix.android.view.create_group

import g.b.h0.f_2

/**
 * Adapts a Kotlin lambda to f_2 by passing each accepted value straight to it.
 */
internal class FunctionConsumer(private val function: (Any) -> Unit) : f_2<Any> {
    override fun accept(o: Any) {
        return function(o)
    }
}
