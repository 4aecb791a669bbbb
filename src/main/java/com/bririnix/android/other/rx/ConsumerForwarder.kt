/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding each value.
 */
package com.bririnix.android.other.rx

import io.reactivex.functions.Consumer

private class ConsumerForwarder(private val callback: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        callback(t)
    }
}
