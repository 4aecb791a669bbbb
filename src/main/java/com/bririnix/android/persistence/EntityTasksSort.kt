/*
 * Stores one integer sort value per hubId, replaced on each insert.
 */
package com.bririnix.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityTasksSort(
    @PrimaryKey val hubId: Long,
    val sort: Int
)
