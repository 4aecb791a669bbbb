/*
 * Bundles tasks, tags and a sort code, and merges two bundles with the plus operator.
 */
package com.bririnix.android.data

data class TasksList(
        val tasks: List<Task> = emptyList(),
        val tags: List<Tag> = emptyList(),
        val sort: Int = 0
) {
    /**
     * Concatenates tasks and tags in order, keeping duplicates; the right operand's sort wins,
     * e.g. sort 1 plus sort 2 gives 2.
     */
    operator fun plus(tasksList: TasksList): TasksList =
        TasksList(
            tasks = this.tasks + tasksList.tasks,
            tags = this.tags + tasksList.tags,
            sort = tasksList.sort
        )
}
