/*
 * Keeps up to 100 selected items keyed by itemId in a LongSparseArray and toggles them in or out.
 * The array keeps its keys sorted, so selectedIds is ascending and firstSelected is the item with
 * the lowest id, not the first one toggled.
 */
package com.bririnix.android.view

import androidx.collection.LongSparseArray
import com.bririnix.android.data.Selectable

class SingleSelector<T : Selectable> : Selector<T> {

    private val selectedItems = LongSparseArray<T>()

    @Suppress("UNCHECKED_CAST")
    override val firstSelected: T?
        get() = firstValue(selectedItems) as T?

    override val selectedCount: Int
        get() = selectedItems.size()

    override val selectedIds: List<Long>
        get() = List(selectedItems.size()) { selectedItems.keyAt(it) }

    override fun isSelected(id: Long): Boolean {
        // Only ids with a stored item count as selected.
        return selectedItems.get(id, null) != null
    }

    override fun toggle(item: T) {
        val id = item.itemId
        val selectedItem = selectedItems.get(id, null)

        if (selectedItem != null) {
            selectedItems.remove(id)

        } else {
            // at most 100 items can be selected
            if (selectedItems.size() >= 100) {
                // At the cap, the item stays unselected and no signal is given.
                return
            }
            selectedItems.put(id, item)
        }
    }

    override fun clearSelection() {
        selectedItems.clear()
    }

    override fun isItemSelected(item: T): Boolean {
        return isSelected(item.itemId)
    }
}
