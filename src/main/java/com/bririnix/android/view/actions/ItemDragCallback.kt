/*
 * Handles drag-only reordering for an ItemTouchHelper. Swipe and long-press drag are both off, so
 * a drag begins only when the helper is explicitly told to start one. When the drag starts, the
 * held item is bound and its position is recorded. Each proposed move is checked by
 * PositionFilter.shouldSelect, and the last accepted target is kept. When the helper returns to
 * idle, the start and end positions go to the listener and both are reset to -1.
 */
package com.bririnix.android.view.actions

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.view.ActionModeCallbackWrapper
import com.bririnix.android.view.PositionFilter
import com.bririnix.android.view.chat.AbstractChatItemViewHolder as DraggableViewHolder

open class ItemDragCallback(private val draggableItemAdapter: PositionFilter,
                            private val listener: (Int, Int) -> Unit,
                            private val actionModeCallbackWrapper: ActionModeCallbackWrapper?)
    : ItemTouchHelper.Callback() {

    /**
     * -1 means no drag is in progress. Example: a drag from position 2 that has no accepted move
     * reports (2, -1) to the listener.
     */
    private var fromPosition = -1

    private var toPosition = -1

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Idle also fires without any drag, and then the listener receives (-1, -1).
                listener(fromPosition, toPosition)
                fromPosition = -1
                toPosition = -1
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // Every dragged holder must be a DraggableViewHolder, or this cast throws.
                val dragAdapter = viewHolder as DraggableViewHolder<*>
                dragAdapter.bindItem()
                // Set only at drag start and not updated on later moves, so the listener receives
                // the original start and the final target.
                fromPosition = dragAdapter.adapterPosition
            }
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onMove(recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        // The target's position is read before shouldSelect moves the item and shifts it.
        val targetPosition = target.adapterPosition
        if (!draggableItemAdapter.shouldSelect(viewHolder.adapterPosition, targetPosition)) {
            return false
        }
        // Called on every accepted move, always with the original start position.
        actionModeCallbackWrapper?.removeItem(fromPosition)
        // Each accepted move overwrites this, so only the last target reaches the listener.
        toPosition = targetPosition
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * Drag is allowed in all four directions, and the swipe flags are 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onChildDraw(canvas: Canvas,
                             recyclerView: RecyclerView,
                             viewHolder: RecyclerView.ViewHolder,
                             dX: Float,
                             dY: Float,
                             actionState: Int,
                             isCurrentlyActive: Boolean) {
        super.onChildDraw(canvas,
        recyclerView,
         viewHolder,
         dX,
         dY,
         actionState,
         isCurrentlyActive
        )
        // Raises the item above its neighbours only while the finger is down.
        if (isCurrentlyActive) {
            ViewCompat.setElevation(viewHolder.itemView, 10f)
        }
    }

    /**
     * releaseItem pairs with the bindItem call made when the drag started.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as DraggableViewHolder<*>).releaseItem()
    }

}
