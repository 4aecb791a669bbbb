/*
 * Returns the smallest-key value of a LongSparseArray, or null when it is empty.
 */
package com.bririnix.android.view

import androidx.collection.LongSparseArray

fun firstValue(array: LongSparseArray<*>): Any? {
    return firstValueOrNull(array)
}

private fun <T> firstValueOrNull(array: LongSparseArray<T>): T? {
    return if (array.isEmpty()) null else array.valueAt(0)
}
