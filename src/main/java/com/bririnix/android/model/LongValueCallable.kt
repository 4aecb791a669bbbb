/*
 * Acts as a Callable that returns the Long fixed at construction on every call.
 */
package com.bririnix.android.model

import java.util.concurrent.Callable

internal class LongValueCallable(private val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
