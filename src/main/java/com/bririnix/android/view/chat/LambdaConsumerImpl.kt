package com.bririnix.android.view.chat

import g.b.h0.f_2

/**
 * Same as LambdaConsumer, but visible only in this file. The return value is dropped.
 */
private class LambdaConsumerImpl(private val function: (Any?) -> Any?) : f_2<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
