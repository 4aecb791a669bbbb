package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import com.bririnix.android.data.GroupInfo

/**
 * A group's info together with the events of its chat, oldest first.
 */
data class GroupEventList(
    val groupInfo: GroupInfo,
    val events: List<Event>
)
