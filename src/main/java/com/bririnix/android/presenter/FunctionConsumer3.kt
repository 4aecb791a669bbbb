/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer by forwarding each accepted value.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

internal class FunctionConsumer3(private val function: Function1<Any, Unit>): Consumer<Any> {
    override fun accept(t: Any) { function(t) }
}
