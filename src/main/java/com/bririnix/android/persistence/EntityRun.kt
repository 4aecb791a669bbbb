/*
 * One span of text, given by offset and length, tied to a checklist by taskId matching the
 * checklist's text key.
 */
package com.bririnix.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntityRun(
    val offset: Int = 0,
    val length: Int = 0,
    val type: String = "mention",
    val userId: Long = 0,
    val taskId: String = "",
    val eventId: Long = 0,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
