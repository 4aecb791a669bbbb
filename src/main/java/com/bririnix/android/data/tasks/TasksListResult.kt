/*
 * Active and done task lists, a readiness flag and an unread count.
 */
package com.bririnix.android.data.tasks

import com.bririnix.android.data.Task

data class TasksListResult(
        val activeTasks: List<Task>,
        val doneTasks: List<Task>,
        val isReady: Boolean,
        val doneUnread: Int
)
