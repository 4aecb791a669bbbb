/*
 * Realm-stored draft of a message's text, reply target and runs, with a factory that turns blank
 * text into a draft marked empty and with equality limited to content.
 */
package com.bririnix.android.data

import com.instacart.library.truetime.TrueTime
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MessageDraft(
    text: String = "",
    replyToId: Long = -1,
    runs: RealmList<Run>? = null,
    editedAt: Date = TrueTime.now(),
    isEmpty: Boolean = false
) : RealmObject() {

    var replyToId = replyToId
    var text = text
    var runs = runs
    var editedAt = editedAt
    var isEmpty = isEmpty
    @PrimaryKey
    var id = ""

    companion object {
        fun generateEmpty() = MessageDraft(isEmpty = true)

        /**
         * Whitespace-only text gives the empty draft and drops the runs; otherwise the runs are
         * copied into a new RealmList.
         */
        fun createMessageDraft(text: String, replyToId: Long, runs: List<Run>): MessageDraft {
            return if (text.isNotBlank()) {
                val draftRuns = RealmList<Run>()
                runs.forEach { draftRuns.add(it) }
                MessageDraft(text, replyToId, draftRuns)
            } else {
                generateEmpty()
            }
        }
    }

    /**
     * Only text, replyToId and runs are compared, so drafts differing in editedAt, isEmpty or id
     * count as equal; hashCode uses the same three fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageDraft

        if (text != other.text) return false
        if (replyToId != other.replyToId) return false
        if (runs != other.runs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + replyToId.hashCode()
        result = 31 * result + (runs?.hashCode() ?: 0)
        return result
    }
}
