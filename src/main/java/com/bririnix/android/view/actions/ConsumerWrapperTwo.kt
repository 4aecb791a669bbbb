package com.bririnix.android.view.actions

import g.b.h0.f_2

/**
 * Adapts a lambda to f_2. accept forwards any value, including null.
 */
internal class ConsumerWrapperTwo(private val callback: (Any?) -> Unit) : f_2<Any> {
    override fun accept(t: Any?) {
        callback(t)
    }
}
