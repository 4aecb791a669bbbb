package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.User

/**
 * One combined load of the task screen: the task, all tags, the loaded groups, the unread count of
 * the task's chat and the assignee, if any.
 */
data class TaskInfo(
    val task: Task,
    val tags: List<Tag>,
    val groupInfos: List<GroupInfo>,
    val unreadCount: Int,
    val assignee: User?
)
