/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer, discarding its result.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

internal class FunctionConsumer8(private val mFunction: Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        mFunction(t)
    }
}
