/*
 * Wraps a Kotlin function as an RxJava Consumer that forwards each accepted value.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

private class FunctionConsumer6(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        return function(t)
    }
}
