package com.bririnix.android.view.actions

/**
 * Task-level callbacks, each receiving a task id as Long.
 */
interface TaskIdCallback {
    fun onTaskOpened(taskId: Long)

    fun onTaskShared(taskId: Long)

    fun onTaskRemoved(taskId: Long)
}
