/*
 * Adapts a two-argument Kotlin function over Any to RxJava's BiFunction, forwarding both arguments
 * in their original order.
 */
package com.bririnix.android.model

import io.reactivex.functions.BiFunction

internal class BiFunctionAdapter(
        private val function: Function2<Any, Any, Any>
) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any = function(t1, t2)
}
