/*
 * Declares the Room database of seven entity tables at schema version 6, with one DAO accessor per
 * table group; ChecklistDao covers checklists and runs, and UserSettingsDao covers settings and
 * experiments.
 */
package com.bririnix.android.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        EntityTaskChecklist::class,
        EntityRun::class,
        EntityUserSettings::class,
        EntityUserExperiment::class,
        EntityTasksOrder::class,
        EntityTaskStatus::class,
        EntityTasksSort::class
    ],
    version = 6,
    exportSchema = false
)
/**
 * LongListConverter lets Room store List<Long> fields, such as EntityTasksOrder.order, as
 * comma-joined text.
 */
@androidx.room.TypeConverters(
    LongListConverter::class
)
abstract class BriefDb : RoomDatabase() {

    abstract fun checklistDao(): ChecklistDao

    abstract fun userSettingsDao(): UserSettingsDao

    abstract fun tasksOrderDao(): TasksOrderDao

    abstract fun tasksSortDao(): TasksSortDao

    abstract fun taskStatusDao(): TaskStatusDao

}
