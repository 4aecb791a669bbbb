/*
 * Immutable value holding an offset and a useq, each defaulting to zero.
 */
package com.bririnix.android.data

data class AffectedHistory(val offset: Int = 0, val useq: Long = 0)
