package com.bririnix.android.view.chat

import g.b.h0.k_2

/**
 * apply returns the lambda's result unchanged, including null.
 */
internal class LambdaFunction(private val function: (Any?) -> Any?) : k_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return function(value)
    }
}
