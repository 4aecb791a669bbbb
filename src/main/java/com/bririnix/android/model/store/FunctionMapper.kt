/*
 * Adapts a Kotlin function into an RxJava Function, returning whatever it maps each item to.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Function

internal class FunctionMapper(private val function: (Any) -> Any?) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        return function(t)
    }
}
