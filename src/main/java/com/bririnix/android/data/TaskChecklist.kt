/*
 * Plain in-memory checklist for a task: id, text and its runs.
 */
package com.bririnix.android.data

data class TaskChecklist(
    val id: Long,
    val text: String,
    val runs: List<Run>
)
