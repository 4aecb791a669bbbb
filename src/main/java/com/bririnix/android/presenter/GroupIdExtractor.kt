/*
 * Reduces a group-id/position pair to its id for deduplication.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Function

internal object GroupIdExtractor : Function<Pair<Long, Int>, Long> {
    override fun apply(it: Pair<Long, Int>): Long = it.first
}
