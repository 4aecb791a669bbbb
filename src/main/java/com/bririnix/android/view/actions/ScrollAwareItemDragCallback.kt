/*
 * Works like the basic drag callback, but keeps the dragged item vertically inside the list's
 * on-screen bounds. It records the screen top and bottom of the slot the item occupies, first at
 * drag start and again after each accepted move, using the target's location. onChildDraw clamps
 * the vertical offset against these bounds and the list's own screen position before delegating
 * the drawing. Positions are tracked and reported to the listener on idle as before, then reset to
 * -1.
 */
package com.bririnix.android.view.actions

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.view.ActionModeCallbackWrapper
import com.bririnix.android.view.PositionFilter
import com.bririnix.android.view.chat.AbstractChatItemViewHolder as DraggableViewHolder

class ScrollAwareItemDragCallback(private val draggableItemAdapter: PositionFilter,
                                  private val listener: (Int, Int) -> Unit,
                                  private val actionModeCallbackWrapper: ActionModeCallbackWrapper?)
    : ItemTouchHelper.Callback() {

    private var fromPosition = -1

    /**
     * Holds the last accepted target, or -1 when none has been accepted; the listener receives
     * this value on idle.
     */
    private var toPosition = -1

    /**
     * Screen-space bounds of the slot the item currently rests in; the clamp in onChildDraw is
     * measured against them.
     */
    private var itemTop = 0f
    private var itemBottom = 0f

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // A return to idle with no drag started reports (-1, -1).
                listener(fromPosition, toPosition)
                fromPosition = -1
                toPosition = -1
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                val dragAdapter = viewHolder as DraggableViewHolder<*>
                dragAdapter.bindItem()
                // Kept as the start of the whole drag and not updated as the item moves.
                fromPosition = dragAdapter.adapterPosition
                val itemLocation = IntArray(2)
                viewHolder.itemView.getLocationOnScreen(itemLocation)
                // Adding 0f turns the Int screen coordinate into a Float for the clamp arithmetic.
                itemTop = itemLocation[1] + 0f
                // The bottom comes from the item's laid-out height, not from anything drawn.
                itemBottom = itemTop + viewHolder.itemView.height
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
        // Invoked on every accepted move with the original start position.
        actionModeCallbackWrapper?.removeItem(fromPosition)
        toPosition = targetPosition
        val itemLocation = IntArray(2)
        // The bounds now follow the target slot, so the clamp in onChildDraw uses the item's new
        // resting place.
        target.itemView.getLocationOnScreen(itemLocation)
        itemTop = itemLocation[1] + 0f
        itemBottom = itemTop + target.itemView.height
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
     * Drag in any direction, and the swipe flags are 0.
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
        // Read on every draw, so the bounds follow the list if it moves on screen.
        val recyclerViewLocation = IntArray(2)
        recyclerView.getLocationOnScreen(recyclerViewLocation)
        // The list's top in screen coordinates, the same space as itemTop and itemBottom.
        val recyclerViewTop = recyclerViewLocation[1] + 0f
        // Example: list from 100 to 900 and item from 700 to 850 allow dY in [-600, 50]. The top
        // bound wins if the item is taller than the list.
        val recyclerViewBottom = recyclerViewTop + recyclerView.height

        // Keep the dragged item inside the visible bounds of the list
        super.onChildDraw(canvas,
                recyclerView,
                viewHolder,
                dX,
                dY.coerceAtMost(recyclerViewBottom - itemBottom).coerceAtLeast(recyclerViewTop - itemTop),
                actionState,
                isCurrentlyActive
        )

        // Lifts the item only while the finger is down.
        if (isCurrentlyActive) {
            ViewCompat.setElevation(viewHolder.itemView, 10f)
        }
    }

    /**
     * Releases the item that was bound when the drag started.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as DraggableViewHolder<*>).releaseItem()
    }

}
