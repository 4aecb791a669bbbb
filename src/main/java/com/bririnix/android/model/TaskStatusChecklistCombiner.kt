/*
 * Sets the first status and the first checklist onto the given task and returns that same task,
 * changed in place.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.TaskStatus
import io.reactivex.functions.Function3

internal object TaskStatusChecklistCombiner :
        Function3<Task, List<TaskStatus>, List<TaskChecklist>, Task> {
    override fun apply(task: Task, status: List<TaskStatus>, checklist: List<TaskChecklist>): Task {
        // An empty list sets the field to null, and any entries after the first are ignored.
        task.checklist = checklist.firstOrNull()
        task.status = status.firstOrNull()
        return task
    }
}
