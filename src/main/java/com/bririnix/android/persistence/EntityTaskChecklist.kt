/*
 * One checklist row keyed by its text, indexed by localId for per-task lookups.
 */
package com.bririnix.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityTaskChecklist(
    @ColumnInfo(index = true) val localId: String,
    val id: Long,
    @PrimaryKey val text: String
)
