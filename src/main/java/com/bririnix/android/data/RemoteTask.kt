/*
 * Immutable task record where only id and state are required; other fields default to empty text,
 * zero, empty lists or null, and dueDate and publicTitle stay reassignable.
 */
package com.bririnix.android.data

import java.util.Date

data class RemoteTask(
    val id: Long,
    val state: String,
    val details: String = "",
    val eventId: Long = 0L,
    val peer: Peer? = null,
    val notes: String = "",
    val tagIds: List<Long> = listOf(),
    val checklist: RemoteTaskChecklist? = null,
    val groupId: Long = 0,
    val files: List<Media> = listOf(),
    var dueDate: Date? = null,
    var publicTitle: String = "",
    val assigneeId: Long = 0,
    val reminderOffset: Int = 0,
    val statusId: Long = 0
)
