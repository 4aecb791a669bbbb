/*
 * Immutable hub record with identifiers, flags, inbox address and task statuses.
 */
package com.bririnix.android.data

data class RemoteHub(
    val id: Long,
    val name: String,
    val flags: Long,
    val defaultGroupId: Long,
    val inboxEmail: String,
    val taskStatuses: List<TaskStatus>,
)
