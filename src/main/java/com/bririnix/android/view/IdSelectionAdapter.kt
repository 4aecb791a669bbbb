/*
 * Adapter that keeps its selection as a set of item ids in an IdSelector. It maps positions to ids
 * through getItemId and notifies RecyclerView after each change.
 */
package com.bririnix.android.view

import androidx.recyclerview.widget.RecyclerView

abstract class IdSelectionAdapter<VH : RecyclerView.ViewHolder>(val multiIdSelector: IdSelector = IdSelectionSet()) : BaseSelectionAdapter<VH>(), IdSelector by multiIdSelector {

    val selector: IdSelector
        get() = multiIdSelector

    override val selectedCount: Int
        get() = multiIdSelector.selectedCount

    override fun isSelected(id: Long): Boolean {
        return multiIdSelector.isSelected(id)
    }

    override fun clearSelection() {
        multiIdSelector.clearSelection()
        notifyDataSetChanged()
    }

    override fun toggleItem(position: Int) {
        // This relies on the subclass overriding getItemId, because RecyclerView's default returns
        // NO_ID.
        val item = getItemId(position)
        multiIdSelector.toggleId(item)
        // The non-null payload lets bind code refresh only the row's selection state.
        notifyItemChanged(position, Any())
    }

    override fun deselectItem(position: Int) {
        val item = getItemId(position)
        if (multiIdSelector.isSelected(item)) {
            multiIdSelector.toggleId(item)
            notifyItemChanged(position, Any())
        }
    }
}
