/*
 * Adapts a Kotlin lambda to an RxJava Consumer and passes each item straight to it.
 */
package com.bririnix.android.chat.model

import io.reactivex.functions.Consumer

internal class FunctionConsumer2(private val action: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        action(t)
    }
}
