package com.bririnix.android.view.chat

import g.b.h0.f_2

/**
 * Wraps a lambda as an f_2. The lambda's return value is discarded.
 */
class LambdaConsumer(private val function: (Any?) -> Any?) : f_2<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
