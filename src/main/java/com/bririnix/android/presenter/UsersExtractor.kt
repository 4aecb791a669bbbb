/*
 * Turns a search result into its user list; any result other than Results yields an empty list.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.User
import com.bririnix.android.search.SearchResult
import io.reactivex.functions.Function

internal object UsersExtractor : Function<SearchResult, List<User>> {
    override fun apply(it: SearchResult): List<User> = (it as? SearchResult.Results)?.users ?: emptyList()
}
