/*
 * Turns a user search result into the list of mention choices, optionally led by a fixed all
 * entry. Each user yields a shown label and the text to insert.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.search.SearchResult
import io.reactivex.functions.Function

internal class MentionResultMapper(private val includeAll: Boolean,
                                   private val allItem: MentionItem) : Function<SearchResult, List<MentionItem>> {
    override fun apply(result: SearchResult): List<MentionItem> {
        val list = mutableListOf<MentionItem>()
        if (includeAll) {
            list.add(allItem)
        }
        // Any result other than SearchResult.Results yields no users, so the list then holds only
        // the all entry or is empty.
        val results = (result as? SearchResult.Results)?.users ?: emptyList()
        for (user in results) {
            val username = user.username
            // Example: fullName "Ann Lee" with username "ann" shows "Ann Lee @ann", while a null
            // or empty username shows just "Ann Lee".
            var resultText = user.fullName
            if (!username.isNullOrEmpty()) {
                resultText = "$resultText @$username"
            }
            val textToPaste = if (username.isNullOrEmpty()) user.displayName else "@$username"
            // Users without a username are pasted by display name instead of an @handle, and the
            // last argument records that case.
            list.add(MentionItem(user.id,
                    user.initials,
                    user.photo,
                    resultText,
                    textToPaste,
                    username.isNullOrEmpty()))
        }
        return list
    }
}
