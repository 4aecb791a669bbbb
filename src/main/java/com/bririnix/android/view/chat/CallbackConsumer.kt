/*
 * Wraps a Kotlin lambda as an RxJava Consumer that forwards each value.
 */
package com.bririnix.android.view.chat

import io.reactivex.functions.Consumer

class CallbackConsumer(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        callback.invoke(t)
    }
}
