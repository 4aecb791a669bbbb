/*
 * Reduces a unique-id/numeric-id pair to its numeric id for deduplication.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Function

internal object UserIdExtractor : Function<Pair<String, Long>, Long> {
    override fun apply(it: Pair<String, Long>): Long = it.second
}
