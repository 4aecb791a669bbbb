/*
 * Passes only events whose action.type exactly matches one of the six listed group action strings;
 * the match is case-sensitive, and all other types fail.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Predicate

internal object GroupActionEventFilter : Predicate<Event> {
    override fun test(t: Event): Boolean = when (t.action.type) {
        "ActionGroupUserDeleted",
        "ActionGroupJoinedByLink",
        "ActionGroupUserAdded",
        "ActionGroupUserLeft",
        "ActionGroupCreated",
        "ActionGroupDeleted"-> true
        else -> false
    }

}
