/*
 * Adapts a Kotlin function into an RxJava Consumer that hands it each item.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
