package com.bririnix.android.model

import g.b.h0.f_2

internal class ConsumerAdapter(private val consumer: (Any?) -> Unit) : f_2<Any> {
    /**
     * Forwards t, null included, to the lambda.
     */
    override fun accept(t: Any?) = consumer(t)
}
