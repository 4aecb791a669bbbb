/*
 * Rx predicate that lets only non-empty query strings through.
 */
package com.bririnix.android.chat.model

import io.reactivex.functions.Predicate

internal object NonEmptyQueryFilter : Predicate<String> {
    override fun test(query: String) = query.isNotEmpty()
}
