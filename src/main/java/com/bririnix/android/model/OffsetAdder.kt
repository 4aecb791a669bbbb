/*
 * Returns the offset plus a fixed step of 100, so that 200 becomes 300, whatever count is passed
 * in.
 */
package com.bririnix.android.model

import io.reactivex.functions.BiFunction

internal object OffsetAdder : BiFunction<Int, Int, Int> {
    override fun apply(offset: Int, count: Int): Int = offset + 100
}
