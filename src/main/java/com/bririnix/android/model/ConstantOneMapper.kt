package com.bririnix.android.model

import g.b.h0.k_2

/**
 * Every input maps to 1; summing the results gives a count, e.g. three items give 1+1+1 = 3.
 */
internal object ConstantOneMapper : k_2<Any, Int> {
    override fun apply(t: Any): Int = 1
}
