/*
 * Adapts a Kotlin lambda that takes a nullable argument to an RxJava Consumer, ignoring its
 * result.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val handler: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        handler(t)
    }
}
