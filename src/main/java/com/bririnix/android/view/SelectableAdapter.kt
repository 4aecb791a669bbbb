/*
 * Adapter over a mutable items list, whose selection is kept by a Selector of the items
 * themselves, by default a SingleSelector. Position-based calls look up the item, skip positions
 * that have no item, and then notify a single-row change.
 */
package com.bririnix.android.view

import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.data.Selectable

abstract class SelectableAdapter<T : Selectable, VH : RecyclerView.ViewHolder>(val multiSelector: Selector<T> = SingleSelector()) : BaseSelectionAdapter<VH>(), Selector<T> by multiSelector {

    /**
     * Replacing or editing this list does not notify RecyclerView on its own.
     */
    var items: MutableList<T> = ArrayList()

    open fun getItem(position: Int): T? {
        // An out-of-range position gives null instead of throwing, which is why toggleItem and
        // deselectItem do nothing for it.
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun clearSelection() {
        multiSelector.clearSelection()
        // Any row may lose its highlight, so the whole list is rebound.
        notifyDataSetChanged()
    }

    override val selectedCount: Int
        get() = multiSelector.selectedCount

    override fun isSelected(id: Long): Boolean {
        return multiSelector.isSelected(id)
    }

    override fun toggleItem(position: Int) {
        val item = getItem(position)

        if (item != null) {
            multiSelector.toggle(item)
            notifyItemChanged(position, Any())
        }
    }

    override fun deselectItem(position: Int) {
        val item = getItem(position)

        if (item != null && multiSelector.isItemSelected(item)) {
            multiSelector.toggle(item)
            notifyItemChanged(position, Any())
        }
    }
}
