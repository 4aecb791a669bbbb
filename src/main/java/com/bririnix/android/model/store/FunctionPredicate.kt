/*
 * Adapts a Kotlin boolean function into an RxJava Predicate that tests each item with it.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Predicate

internal class FunctionPredicate(private val function: (Any) -> Boolean) : Predicate<Any> {
	override fun test(t: Any): Boolean {
		return function(t)
	}
}
