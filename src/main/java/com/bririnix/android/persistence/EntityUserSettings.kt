/*
 * Single settings row; id defaults to 1, the id observeUserSettings reads.
 */
package com.bririnix.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityUserSettings(
    var freezeMuted: Boolean = false,
    @PrimaryKey val id: Long = 1
)
