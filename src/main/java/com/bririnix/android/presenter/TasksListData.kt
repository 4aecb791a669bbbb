/*
 * Carries a task list with its sort code, ready flag and unread-done count.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Task

data class TasksListData(val tasks: List<Task>, val sort: Int, val isReady: Boolean, val doneUnread: Int, val isTeamHub: Boolean)
