package com.bririnix.android.model

import com.bririnix.android.data.Event
import g.b.h0.m

/**
 * Exact, case-sensitive match on action.type; any other type, including other group actions,
 * yields false.
 */
internal object GroupActionEventFilter : m<Event> {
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
