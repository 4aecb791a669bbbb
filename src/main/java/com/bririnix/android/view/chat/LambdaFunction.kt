/*
 * Adapts a Kotlin lambda to RxJava's Function, returning the lambda's result from apply.
 */
package com.bririnix.android.view.chat

import io.reactivex.functions.Function

internal class LambdaFunction(private val function: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return function(value)
    }
}
