/*
 * Adapts a Kotlin lambda to an RxJava Consumer and discards whatever the lambda returns.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

internal class ActionConsumer2(private val action: (Any?) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        action(t)
    }
}
