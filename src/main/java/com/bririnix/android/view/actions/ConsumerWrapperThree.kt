/*
 * Wraps a Kotlin callback as an RxJava Consumer and forwards every accepted value unchanged.
 */
package com.bririnix.android.view.actions

import io.reactivex.functions.Consumer

internal class ConsumerWrapperThree(private val callback: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) {
        callback(t)
    }
}
