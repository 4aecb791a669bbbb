/*
 * Wraps a lambda as an RxJava Consumer; subscribeOnIoForErrors uses it as its error handler.
 */
package com.bririnix.android.other.rx

import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val callback: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        callback(t)
    }
}
