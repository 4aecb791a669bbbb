/*
 * Wraps a lambda as an RxJava Consumer, like FunctionConsumer, and drops its return value.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

internal class ObjectConsumer(private val handler: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        handler(t)
    }
}
