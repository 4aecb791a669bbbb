/*
 * Passes each item RxJava delivers to the wrapped Kotlin function.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

private class LambdaConsumer(private val function: (Any) -> Unit): Consumer<Any> {
	override fun accept(t: Any) = function(t)
}
