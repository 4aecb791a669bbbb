/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed to subscribe.
 */
package com.bririnix.android.view.create_group

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(o: Any) {
        return function(o)
    }
}
