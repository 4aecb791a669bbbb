package com.bririnix.android.model

import g.b.c0
import g.b.d0
import g.b.y

internal class FunctionAdapter<T : Any?, R : Any?>(
        private val function: (y<T>) -> c0<R>
) : d0<T, R> {

    /**
     * Passes upstream to the function unchanged; the function alone decides the result.
     */
    override fun a(upstream: y<T>): c0<R> = function(upstream)
}
