/*
 * Binds one shared-document event into a list row. A nested FileLayoutViewHolder draws the file
 * itself, while this holder sets the sender name, the activated state and the extension label's
 * visibility. The image loader, file flags, selector and media-click callback are read from the
 * adapter once, at construction. Rows made through create get click and long-click listeners that
 * pass the current adapter position to the adapter's isItemChecked and isItemSelectable callbacks.
 */
package com.bririnix.android.view.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.Media
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.vh.simpleviews.FileLayoutViewHolder

class SharedDocumentViewHolder(view: View, private val adapter: SharedFilesAdapter) : BaseItemViewHolder<Event>(view) {
    @BindView(R.id.file_layout)
    lateinit var fileLayout: ViewGroup

    @BindView(R.id.textAttachmentName)
    lateinit var textAttachmentName: TextView

    @BindView(R.id.textAttachmentExtension)
    lateinit var textAttachmentExtension: TextView

    @BindView(R.id.sender)
    lateinit var sender: TextView
    private val mediaLoader = adapter.imageLoader
    private val chatHelper = adapter.fileFlagsHolder
    private val selectionTracker = adapter.selector
    private val onMediaClick = adapter.onMediaClick
    private val fileLayoutHolder: FileLayoutViewHolder

    /**
     * Keeps the holder rather than a position, so each click reads the current adapterPosition;
     * NO_POSITION, meaning the row is not laid out or is being removed, is ignored.
     */
    private class DocumentClickListener(private val holder: SharedDocumentViewHolder, private val adapter: SharedFilesAdapter) : View.OnClickListener {
        override fun onClick(v: View) {
            val adapterPosition: Int = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                adapter.isItemChecked?.invoke(adapterPosition)
            }
        }
    }

    private class DocumentLongClickListener(private val holder: SharedDocumentViewHolder, private val adapter: SharedFilesAdapter) : View.OnLongClickListener {
        /**
         * The long press is consumed only for a valid position when isItemSelectable returns true;
         * a null callback or a false result returns false.
         */
        override fun onLongClick(v: View): Boolean {
            val adapterPosition: Int = holder.adapterPosition
            return (adapterPosition != RecyclerView.NO_POSITION
                    && adapter.isItemSelectable?.invoke(adapterPosition) == true)
        }
    }

    override fun bind(item: Event) {
        // Stored before the early return, so item always holds the latest event even when no views
        // are updated.
        this.item = item
        val media: Media = item.getMedia()
        // Only items backed by a file or an event image are shown
        val fileId: Long? = media.file?.id ?: media.eventImage?.id
        // An event with neither a file id nor an event-image id leaves the row's views as they
        // were last bound.
        if (fileId == null) {
            return
        }
        fileLayoutHolder.bind(media)
        sender.text = item.getSender().getFullName()
        CommonUtils.setVisible(sender, true)
        val textSize: Long = media.getMediaSize()
        // Recomputed on every bind because recycled rows would otherwise keep the previous item's
        // activated state.
        itemView.setActivated(selectionTracker.isSelected(item.getItemId()))
        // The extension label shows only when filterType is not 1 and the size is positive. For
        // example, filterType 0 with size 2048 shows it, while filterType 1 or size 0 hides it.
        CommonUtils.setVisible(textAttachmentExtension, adapter.filterType != 1 && textSize > 0)
    }

    companion object {
        fun create(parent: ViewGroup, adapter: SharedFilesAdapter): SharedDocumentViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shared_files_document, parent, false)
            val holder = SharedDocumentViewHolder(view, adapter)
            view.setOnClickListener(DocumentClickListener(holder, adapter))
            view.setOnLongClickListener(DocumentLongClickListener(holder, adapter))
            return holder
        }
    }

    init {
        // Must run first: fileLayout is lateinit and is passed to the FileLayoutViewHolder on the
        // next line.
        ButterKnife.bind(this, view)
        fileLayoutHolder = FileLayoutViewHolder(fileLayout, chatHelper, mediaLoader, onMediaClick)
        fileLayoutHolder.textAttachmentProgress = fileLayoutHolder.textAttachmentExtension
        fileLayoutHolder.actionIconView = fileLayoutHolder.actionIconView
    }
}
