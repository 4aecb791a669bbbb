/*
 * Bundles a task with lists of hubs and group infos, an unread count and an optional assignee.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.User

internal data class TaskInfoTuple(
    val task: Task, val hubs: List<Tag>, val groupInfos: List<GroupInfo>, val unreadCount: Int,
    val assignee: User?
)
