/*
 * Immutable batch of events, users, groups and tags, plus a count.
 */
package com.bririnix.android.data

data class EventsList(
        val events: List<Event> = listOf(),
        val users: List<User> = listOf(),
        val groups: List<Group> = listOf(),
        val tags: List<Tag> = listOf(),
        val count: Int = 0
) {
    /**
     * Appends each list of other after this one's without removing duplicates; count comes only
     * from the left side, so counts 5 + 3 give 5.
     */
    operator fun plus(other: EventsList) =
        EventsList(
                events + other.events,
                users + other.users,
                groups + other.groups,
                tags + other.tags,
                count
        )
}
