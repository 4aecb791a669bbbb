/*
 * Turns typed mention queries into suggestion lists, and maps text runs onto the strings they fall
 * in. Queries passed to submitQuery flow into suggestions(), which switches to a new search for
 * each query, so only the latest query's results are emitted. The PublishProcessor does not
 * replay, so queries submitted before anyone subscribes are lost. groupInfo is read per query;
 * while it is null, the search runs over no users.
 */
package com.bririnix.android.chat.model

import android.annotation.SuppressLint
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Run
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class MentionSuggester(private val userSearchController: UserSearch) {
    private val mentionQueryProcessor = PublishProcessor.create<String>()
    var groupInfo: GroupInfo? = null

    fun suggestions(): Flowable<List<MentionItem>> {
        return mentionQueryProcessor.switchMap { query ->
            val users = groupInfo?.users ?: emptyList()
            // Any substring of "@all" or "@everyone" qualifies, e.g. "@al" or "ery", so the empty
            // query does too.
            val includeAll = "@all".contains(query) || "@everyone".contains(query)
            val allItem = MentionItem(
                    0L,
                    groupInfo?.group?.initials ?: "",
                    groupInfo?.group?.photo,
                    "@all/@everyone",
                    "@all",
                    false)
            // A bare "@" lists every group member except the current user, without running a
            // search.
            val searchResult = if (query == "@") {
                Flowable.just<SearchResult>(SearchResult.Results(users.filter { !it.isSelf }, true))
            } else {
                userSearchController.searchFlowable(
                        query, users, emptyList())
            }
            searchResult.map(MentionResultMapper(includeAll, allItem))
        }
    }

    fun submitQuery(query: String) {
        mentionQueryProcessor.onNext(query)
    }

    @SuppressLint("UseSparseArrays")
    fun assignRunsToStrings(strings: List<String>, runs: List<Run>): Map<Int, List<Run>> {
        val runMap = HashMap<Int, MutableList<Run>>(runs.size)
        var startIndex = 0
        var runIndex = 0
        strings.forEachIndexed { i, string ->
            val endIndex = startIndex + string.toByteArray().size
            // runs are consumed in order; the run index carries over to the next string
            while (runIndex < runs.size) {
                val run = runs[runIndex]
                // A run at exactly endIndex stays with the earlier string. Strings that get no
                // runs get no map key.
                if (run.offset > endIndex) break
                val runList = runMap[i] ?: mutableListOf()
                runList.add(Run(run.offset - startIndex, run.length))
                runMap[i] = runList
                runIndex++
            }
            startIndex = endIndex
        }
        return runMap
    }
}
