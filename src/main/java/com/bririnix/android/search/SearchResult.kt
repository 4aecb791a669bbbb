/*
 * States a user search can end in: an empty query, a list of users, or nothing found.
 */
package com.bririnix.android.search

import com.bririnix.android.data.User

sealed class SearchResult {
    object EmptyQuery : SearchResult()

    class Results(val users: List<User>, val remote: Boolean) : SearchResult()

    class NoResults(val canSearchRemote: Boolean, val wasRemote: Boolean) : SearchResult()
}
