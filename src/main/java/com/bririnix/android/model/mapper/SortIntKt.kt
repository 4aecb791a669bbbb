/*
 * Maps a task sort order to a code from 1 to 3, and every other value to 0.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.TaskSortOrder

fun TaskSortOrder.toSortInt() = when(this) {
    TaskSortOrder.TaskSortDueDate -> 1
    TaskSortOrder.TaskSortAlphabet -> 2
    TaskSortOrder.TaskSortLastActivity -> 3
    else -> 0
}
