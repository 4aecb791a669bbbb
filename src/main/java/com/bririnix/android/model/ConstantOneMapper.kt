/*
 * Maps any input to the constant 1 and ignores the value it receives.
 */
package com.bririnix.android.model

import io.reactivex.functions.Function

internal object ConstantOneMapper : Function<Any, Int> {
    override fun apply(t: Any): Int = 1
}
