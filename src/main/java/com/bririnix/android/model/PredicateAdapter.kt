package com.bririnix.android.model

import e.c.a.a.a.a.b.b

internal class PredicateAdapter(private val predicate: (Any?) -> Boolean) : b<Any> {
    /**
     * Forwards t, null included, straight to the lambda.
     */
    override fun test(t: Any?): Boolean = predicate(t)
}
