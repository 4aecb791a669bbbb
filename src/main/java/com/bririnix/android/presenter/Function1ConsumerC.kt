/*
 * Wraps a Kotlin function as an RxJava Consumer that calls it.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

class Function1ConsumerC(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(it: Any?) {
        this.function(it)
    }
}
