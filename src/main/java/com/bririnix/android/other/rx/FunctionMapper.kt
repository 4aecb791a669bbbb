/*
 * Adapts a Kotlin lambda to an RxJava Function, returning the lambda's result.
 */
package com.bririnix.android.other.rx

import io.reactivex.functions.Function

private class FunctionMapper(private val mapper: (t: Any?) -> Any?) : Function<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        return mapper(t)
    }
}
