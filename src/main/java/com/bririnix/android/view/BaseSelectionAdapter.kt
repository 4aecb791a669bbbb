/*
 * RecyclerView adapter base that adds a mutable mode field and position-based select calls to
 * SelectionState.
 */
package com.bririnix.android.view

import androidx.recyclerview.widget.RecyclerView

abstract class BaseSelectionAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), SelectionState {
    var mode: Int = 0

    abstract fun deselectItem(position: Int)

    abstract fun toggleItem(position: Int)

    companion object
}
