package com.bririnix.android.view.add_contact

import g.b.h0.f_2

/**
 * Adapts a Kotlin lambda to f_2. The lambda's return value is discarded.
 */
internal class FunctionConsumer(private val function: (t: Any?) -> Any) : f_2<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
