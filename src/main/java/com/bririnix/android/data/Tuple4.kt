/*
 * Serializable four-value tuple whose toString prints as (first, second, third, fourth).
 */
package com.bririnix.android.data

import java.io.Serializable

data class Tuple4<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D) : Serializable {

    override fun toString() = "($first, $second, $third, $fourth)"
}
