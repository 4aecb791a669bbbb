/*
 * Wraps a Kotlin lambda as a Callable whose call returns the lambda's result.
 */
package com.bririnix.android.model.store

import java.util.concurrent.Callable

internal class CallableAdapter(private val action: () -> Any?) : Callable<Any?> {
	override fun call(): Any? {
		return action()
	}
}
