/*
 * Keeps only the runs typed as mention, then returns true at the first one with no user id whose
 * slice of the event text exactly matches one of the two names.
 */
package com.bririnix.android.model.store

import com.bririnix.android.CommonUtils
import com.bririnix.android.data.Event
import com.bririnix.android.data.Run

// True when the event contains an "@all" or "@everyone" mention.
internal object MentionAllChecker : (Event) -> Boolean {
    override fun invoke(it: Event): Boolean {
        val mentionRuns = it.runs.filter { run -> run.type == "mention" }

        if (!mentionRuns.isEmpty()) {
            return mentionRuns.find { mention ->
                val userId = mention.userId

                // Only runs with user id 0 are checked, so a mention tied to a real user never
                // counts, even if its text reads @all.
                if (userId == 0L) {
                    val (start, end) = Run.getStartAndEndIndex(text = it.text, run = mention)

                    val mentionText = CommonUtils.safeSubstring(
                        text = it.text,
                        fromIndex = start,
                        toIndex = end
                    )

                    // The comparison is exact and case-sensitive, so "@All" does not match.
                    mentionText == "@all" || mentionText == "@everyone"
                } else {
                    false
                }
            } != null
        }

        return false
    }
}
