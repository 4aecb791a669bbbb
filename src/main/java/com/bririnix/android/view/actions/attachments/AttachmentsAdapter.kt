/*
 * Feeds a RecyclerView with Media items, each drawn by an AttachmentsListViewHolder built with the
 * image loader, the progress tracker and the callbacks held at that moment. The callbacks are
 * handed over by value in onCreateViewHolder, so they should be set before the list creates its
 * holders; holders created earlier keep whatever callbacks they received. Item ids come from
 * mediaId, which lets RecyclerView match items across refreshes.
 */
package com.bririnix.android.view.actions.attachments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.data.Media
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader

class AttachmentsAdapter(
        private val imageLoader: ImageLoader,
        private val fileFlagsHolder: FileProgressTracker) : RecyclerView.Adapter<AttachmentsListViewHolder>() {

    private val mediaItems: MutableList<Media> = mutableListOf()
    private var mediaClickListener: ((Media) -> Unit)? = null
    private var selectionChecker: ((Int) -> Boolean)? = null
    private var removalChecker: ((Int) -> Boolean)? = null

    init {
        // Stable ids require getItemId to return the same id for the same item across data
        // changes.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentsListViewHolder {
        return AttachmentsListViewHolder.create(parent, imageLoader, fileFlagsHolder, mediaClickListener, selectionChecker,
                removalChecker)
    }

    override fun onBindViewHolder(holder: AttachmentsListViewHolder, position: Int) {
        holder.bind(mediaItems[position])
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    override fun getItemId(position: Int): Long {
        // Media that fail isValid() all report -1 instead of their mediaId.
        return getMediaAt(position).takeIf { it.isValid() }?.mediaId ?: -1
    }

    fun setMediaClickListener(listener: ((Media) -> Unit)?) {
        mediaClickListener = listener
    }

    fun setRemovalChecker(checker: ((Int) -> Boolean)?) {
        removalChecker = checker
    }

    /**
     * Only affects holders created after this call, because existing holders already hold their
     * own references.
     */
    fun clearCallbacks() {
        mediaClickListener = null
        selectionChecker = null
        removalChecker = null
    }

    /**
     * Copies the items into the adapter's own list, so later changes to newItems are not seen, and
     * then redraws everything.
     */
    fun replaceItems(newItems: List<Media>) {
        this.mediaItems.clear()
        this.mediaItems.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getMediaAt(position: Int) = mediaItems[position]

    fun setSelectionChecker(checker: ((Int) -> Boolean)?) {
        this.selectionChecker = checker
    }
}
