/*
 * Update variant giving an item's id, new position and target tag id.
 */
package com.bririnix.android.data

data class UpdateActionsMoved(
    val id: Long,
    val position: Position,
    val tagId: Long
) : Update()
