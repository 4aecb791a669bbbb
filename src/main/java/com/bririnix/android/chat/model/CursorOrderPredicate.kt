package com.bririnix.android.chat.model

import io.reactivex.functions.BiPredicate

internal class CursorOrderPredicate private constructor() : BiPredicate<Number, Number> {
    companion object {
        internal val instance = CursorOrderPredicate()
    }

    /**
     * toLong drops fractions, so 2.9 compares as 2.
     */
    override fun test(t1: Number, t2: Number): Boolean {
        return isAtOrAfter(t1.toLong(), t2.toLong())
    }

    // -1 only matches -1; otherwise the first cursor must not be behind the second
    fun isAtOrAfter(cursor1: Long, cursor2: Long): Boolean {
        // Examples: (-1, -1) true, (-1, 5) false, (5, -1) true, (3, 5) false.
        return if (cursor1 == -1L) cursor2 == -1L else cursor1 >= cursor2
    }
}
