package com.bririnix.android.model

import java.util.function.Predicate

internal class PredicateAdapter(private val predicate: (Any?) -> Boolean) : Predicate<Any> {
    /**
     * Forwards t straight to the lambda.
     */
    override fun test(t: Any): Boolean = predicate(t)
}
