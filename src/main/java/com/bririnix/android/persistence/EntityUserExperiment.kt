/*
 * Records the chosen variationId for each experiment id, one row apiece.
 */
package com.bririnix.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityUserExperiment(
    @PrimaryKey val id: String,
    val variationId: String
)
