/*
 * searches users for a query, first in the given user and tag lists and optionally on the server.
 * searchFlowable normalizes the query, runs the name and tag matchers through searchUsers, and
 * either emits one result or concatenates local and remote lists into running merged results.
 */
package com.bririnix.android.search

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.startsWith as matchesPrefix
import com.bririnix.android.model.ChatRepository
import io.reactivex.Flowable
import java.util.Collections
import java.util.Locale

class UserSearch(private val model: ChatRepository) {

    /**
     * name matches come first in the sum, so distinctBy keeps those copies; the self filter is
     * still needed because matchByTags does not drop self.
     */
    private fun searchUsers(query: String, users: List<User>, tags: List<Tag>): List<User> {
        // users are matched by first name, last name and username, and by tags whose name
        // contains the query
        // ourselves and duplicates are left out
        // finally, result will be ordered by user's first name
        return (matchByName(query, users) + matchByTags(query, users, tags))
                .asSequence()
                .filterNot { it.isSelf }
                .distinctBy { it.id }
                .sortedBy { it.firstName }
                .toList()
    }

    private fun matchByTags(query: String, users: List<User>, tags: List<Tag>): List<User> {
        // a tag matches when its name contains the query anywhere, ignoring case; only its id is
        // kept.
        val matchingTags = tags.asSequence()
                .filter { it.name.contains(query, ignoreCase = true) }.map { it.id }.toList()
        // a user is kept when any of its tag ids is a matching id; with no matching tags no user
        // is returned.
        return users.filter { !Collections.disjoint(it.tagIdsArray.toList(), matchingTags) }
    }

    private fun matchByName(query: String, users: List<User>) = users.filter {
        !it.isSelf && (it.firstName.matchesPrefix(query)
                || it.lastName.matchesPrefix(query)
                || it.username.matchesPrefix(query))
    }

    /**
     * emits EmptyQuery for a blank query, one result when only local search applies, or otherwise
     * a local result followed by a merged local and remote one.
     */
    fun searchFlowable(originalQuery: String, users: List<User>,
                       tags: List<Tag>, allowRemote: Boolean = true,
                       filterDeleted: Boolean = true): Flowable<SearchResult> =
            Flowable.just(originalQuery)
                    .map { it.trim().toLowerCase(Locale.getDefault()).removePrefix("@") } // we can receive usernames with @ at the begin
                    .flatMap {
                        // the nested lambdas below rebind it, so the normalized query is kept here
                        // for the remote call.
                        val user = it
                        if (it.isEmpty()) {
                            return@flatMap Flowable.just<SearchResult>(SearchResult.EmptyQuery)
                        }
                        // search for local results. if we deal only with local results, return it
                        // immediately. otherwise, concat remote and local results
                        val local = searchUsers(it, users, tags)
                        // queries shorter than three characters never reach the server, e.g. "an"
                        // stays local.
                        if (!allowRemote || it.length < 3) {
                            return@flatMap Flowable.just<SearchResult>(
                                    if (local.isEmpty()) {
                                        SearchResult.NoResults(!allowRemote, true)
                                    } else {
                                        // deleted users are dropped after the emptiness check, so
                                        // Results can hold an empty list when every match is
                                        // deleted.
                                        SearchResult.Results(if (filterDeleted) {
                                            local.filter { !it.isDeleted }
                                        } else local, true)
                                    })
                        } else {
                            // concat emits the local list before the remote one, and scan merges
                            // each into the running model, so for local [A] and remote [A, B] the
                            // second emission holds [A, B] with isRemote true.
                            return@flatMap Flowable.concat(
                                    Flowable.just(local)
                                            .map {
                                                UserSearchModel(it, false)
                                            },
                                    model.searchUsers(user)
                                            .map { UserSearchModel(it, true) }
                                            .toFlowable()
                            )
                                    .scan { acc, new -> acc.merge(new) }
                                    .map<SearchResult> {
                                        val arrayList = it.users
                                        val isRemote = it.isRemote
                                        // an empty local-only emission gives NoResults(false,
                                        // false); after the remote reply both flags are true.
                                        if (arrayList.isEmpty()) {
                                            SearchResult.NoResults(isRemote, isRemote)
                                        } else {
                                            SearchResult.Results(if (filterDeleted) {
                                                arrayList.filter { !it.isDeleted }
                                            } else arrayList, isRemote)
                                        }
                                    }
                        }
                    }
}
