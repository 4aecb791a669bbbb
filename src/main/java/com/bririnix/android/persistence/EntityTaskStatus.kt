/*
 * Maps a status id to a name; name, not id, is the key.
 */
package com.bririnix.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityTaskStatus(
    val id: Long,
    @PrimaryKey val name: String
)
