/*
 * Wraps a Kotlin lambda as an RxJava Consumer and ignores the lambda's result.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

internal class FunctionConsumer10(private val function: (Any?) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
