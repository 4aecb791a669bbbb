/*
 * Holds one nullable list of ids per hubId, stored through LongListConverter.
 */
package com.bririnix.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityTasksOrder(
    @PrimaryKey val hubId: Long,
    val order: List<Long>?
)
