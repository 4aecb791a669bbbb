/*
 * Pairs one checklist with every EntityRun whose taskId equals the checklist's text key, loaded by
 * Room as a relation.
 */
package com.bririnix.android.persistence

import androidx.room.Embedded
import androidx.room.Relation

data class TaskChecklistWithRuns(

    @Embedded val checklist: EntityTaskChecklist,

    @Relation(
        parentColumn = "text",
        entityColumn = "taskId"
    )
    val runs: List<EntityRun>
)
