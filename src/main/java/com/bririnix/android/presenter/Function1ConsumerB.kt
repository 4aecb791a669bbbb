package com.bririnix.android.presenter

import g.b.h0.f_2

/**
 * Lets a Kotlin lambda act as f_2; accept forwards every value unchanged, null included.
 */
class Function1ConsumerB(private val function: (Any?) -> Unit) : f_2<Any?> {
    override fun accept(it: Any?) {
        this.function(it)
    }
}
