/*
 * Carries a list of task statuses together with the id of the selected one.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.TaskStatus

class TaskStatusData(val statuses: List<TaskStatus>, val selectedId: Long) {
    // Explicitly implement equals and hashCode to be compared just by contents
    override fun equals(other: Any?): Boolean {

        return if (other is TaskStatusData) {

            (this.statuses == other.statuses) && (this.selectedId == other.selectedId)

        } else false

    }

    override fun hashCode(): Int {

        // Mixes both fields with the usual 31 multiplier; for identical lists, a selectedId of 1
        // versus 2 gives hashes that differ by exactly 1.
        return statuses.hashCode() * 31 + selectedId.hashCode()

    }

    override fun toString(): String {
        return "TaskStatusData(statuses=$statuses, selectedId=$selectedId)"
    }
}
