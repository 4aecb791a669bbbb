/*
 * Read and clear access to a selection identified by Long ids.
 */
package com.bririnix.android.view

interface SelectionState {

    val selectedCount: Int

    val selectedIds: List<Long>

    fun clearSelection()

    fun isSelected(id: Long): Boolean
}
