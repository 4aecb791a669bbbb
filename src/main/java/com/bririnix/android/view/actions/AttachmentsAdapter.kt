/*
 * Shows a grid of media attachments with an optional trailing footer item. setItems replaces the
 * list and the footer flag, then rebinds everything. The view type depends only on position:
 * positions 0 to 4 use the attachment tile layout and any later position uses the all-attachments
 * layout. The click listeners are handed to each view holder when it is created, so they must be
 * set before the list is first laid out.
 */
package com.bririnix.android.view.actions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.data.Media
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader

class AttachmentsAdapter(private val imageLoader: ImageLoader,
                         private val fileFlagsHolder: FileProgressTracker) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView keep matching holders to items across notifyDataSetChanged;
        // getItemId supplies them.
        setHasStableIds(true)
    }

    /**
     * Read only in onCreateViewHolder, where it is passed to the all-attachments holder.
     */
    var footerListener: (() -> Unit)? = null

    var itemLongClickListener: ((Int) -> Boolean)? = null

    var itemRemoveListener: ((Int) -> Boolean)? = null

    /**
     * TaskAttachmentViewHolder takes itemLongClickListener as its click and itemRemoveListener as
     * its long click.
     */
    fun setOnItemClick(listener: (Int) -> Boolean) { itemLongClickListener = listener }

    fun setOnItemLongClick(listener: (Int) -> Boolean) { itemRemoveListener = listener }

    fun setOnAddClick(listener: () -> Unit) { footerListener = listener }

    private var showFooter = false

    private val items = ArrayList<Media>()

    /**
     * Copies the elements into the adapter's own list, so later changes to newItems do not reach
     * the adapter until this is called again.
     */
    fun setItems(newItems: List<Media>, expandFooter: Boolean) {
        this.items.clear()
        this.items.addAll(newItems)
        this.showFooter = expandFooter
        notifyDataSetChanged()
    }

    /**
     * The current listener values are passed in here, so a holder keeps whatever listeners were
     * set when it was created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_task_attachment -> TaskAttachmentViewHolder.create(parent, imageLoader,
                fileFlagsHolder, itemLongClickListener, itemRemoveListener)

        else -> AllAttachmentsVH.create(parent, footerListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The all-attachments type has no branch, so its holder is never bound with data.
        when (getItemViewType(position)) {
            R.layout.item_task_attachment -> (holder as TaskAttachmentViewHolder).bind(items[position])
        }
    }

    /**
     * Example: position 5 gets -2, position 2 holding valid media gets its mediaId, and position 7
     * gets NO_ID because getMedia returns null.
     */
    override fun getItemId(position: Int) = if (position == GRID_LAYOUT_SIZE) {
        FOOTER_ITEM_ID
    } else {
        getMedia(position)?.takeIf { it.isValid }?.mediaId ?: RecyclerView.NO_ID
    }

    /**
     * Example: 3 items with the footer shown gives 4, and without it gives 3.
     */
    override fun getItemCount() = items.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int) = when (position) {
        in 0 until GRID_LAYOUT_SIZE -> R.layout.item_task_attachment
        else -> R.layout.item_task_all_attachments
    }

    /**
     * Returns null for any position outside 0 to 4, even when the list holds more items.
     */
    fun getMedia(position: Int) = if (position in 0 until GRID_LAYOUT_SIZE) items[position] else null

    /**
     * Holders that already exist keep the listener references they were given when they were
     * created.
     */
    fun clearListeners() {
        footerListener = null
        itemLongClickListener = null
        itemRemoveListener = null
    }

    companion object {
        // Number of attachments shown in the grid before the footer item
        private const val GRID_LAYOUT_SIZE = 5
        /**
         * Negative, so it cannot equal a real media id, and distinct from NO_ID, which is -1.
         */
        private const val FOOTER_ITEM_ID = -2L
    }
}
