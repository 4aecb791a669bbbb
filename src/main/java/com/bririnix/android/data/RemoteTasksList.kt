/*
 * Groups tasks, their tags and a sort value that defaults to -1.
 */
package com.bririnix.android.data

data class RemoteTasksList(
    val tasks: List<RemoteTask> = listOf(),
    val tags: List<Tag> = listOf(),
    val sort: Int = -1,
) {

    /**
     * Appends both lists without removing duplicates and keeps the right-hand sort.
     */
    operator fun plus(tasksList: RemoteTasksList) = RemoteTasksList(
        tasks + tasksList.tasks,
        tags + tasksList.tags,
        tasksList.sort
    )
}
