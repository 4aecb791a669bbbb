/*
 * Holds up to 100 selected ids in insertion order, so selectedIds lists them in the order they
 * were selected.
 */
package com.bririnix.android.view

class IdSelectionSet : IdSelector {
    private val selected = LinkedHashSet<Long>()

    override val selectedCount: Int
        get() = selected.size

    override val selectedIds: List<Long>
        get() = selected.toList()

    override fun selectIds(ids: List<Long>) {
        // Ids that are already present are simply kept once by the set.
        selected.addAll(ids)
    }

    override fun toggleId(id: Long) {
        if (selected.contains(id)) {
            selected.remove(id)

        } else {
            // at most 100 ids can be selected
            if (selected.size >= 100) {
                // A refused add is silent, and callers get no error.
                return
            }
            selected.add(id)
        }
    }

    override fun clearSelection() {
        selected.clear()
    }

    override fun isSelected(id: Long): Boolean {
        return selected.contains(id)
    }
}
