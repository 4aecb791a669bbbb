package com.bririnix.android.view.actions.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.Media
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.vh.simpleviews.FileLayoutViewHolder
import com.bririnix.android.view.image.ImageLoader

/**
 * Shows one Media row through a FileLayoutViewHolder; row tap and long-press listeners are
 * attached in create.
 */
class AttachmentsListViewHolder(view: View,
                                imageLoader: ImageLoader,
                                fileFlagsHolder: FileProgressTracker,
                                onFileClick: ((Media) -> Unit)?
)
    : BaseItemViewHolder<Media>(view) {
    @BindView(R.id.layout_file)
    lateinit var fileLayout: ViewGroup

    init {
        // Must stay above fileLayoutHolder: initializers run in declaration order, and fileLayout
        // is read there.
        ButterKnife.bind(this, view)
    }

    private val fileLayoutHolder = FileLayoutViewHolder(fileLayout,
            fileFlagsHolder, imageLoader, onFileClick).apply {
        // The extension label also serves as the progress text.
        textAttachmentProgress = textAttachmentExtension
        actionIconView = actionIcon
    }

    override fun bind(item: Media) {
        // The base item is set before the file layout is rebound.
        this.item = item

        fileLayoutHolder.bind(item)
    }

    companion object ViewHolderFactory {
        /**
         * Creates a new {@link BaseItemViewHolder}.
         * @param parent The parent ViewGroup that will contain the new ViewHolder.
         * @return a new {@link BaseItemViewHolder}.
         */
        fun create(parent: ViewGroup,
                   imageLoader: ImageLoader,
                   fileFlagsHolder: FileProgressTracker,
                   onFileClick: ((Media) -> Unit)?,
                   onItemClick: ((Int) -> Boolean)?,
                   onItemLongClick: ((Int) -> Boolean)?): AttachmentsListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            val view = layoutInflater.inflate(R.layout.item_attachments, parent, false)
            val newViewHolder = AttachmentsListViewHolder(view, imageLoader,
                    fileFlagsHolder, onFileClick)

            view.setOnClickListener(ItemClickListener(newViewHolder, onItemClick))
            view.setOnLongClickListener(ItemLongClickListener(newViewHolder, onItemLongClick))

            return newViewHolder
        }

        /**
         * The OnCLickListener for the [BaseItemViewHolder.itemView].
         * @param holder The [BaseItemViewHolder] which should react to the click event.
         * @param onItemClick The function to be called when the item is clicked on.
         */
        private class ItemClickListener(private val holder: AttachmentsListViewHolder,
                                        private val onItemClick: ((Int) -> Boolean)?): View.OnClickListener {
            override fun onClick(view: View) {
                // The position is read at click time, so it follows later inserts and removals.
                val position: Int = holder.adapterPosition

                // NO_POSITION means the row is being removed or awaiting layout; the click is
                // ignored.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(position)
                }
            }
        }

        /**
         * The OnLongCLickListener for the [BaseItemViewHolder.itemView].
         *
         * @param holder The [BaseItemViewHolder] which should react to the long click event.
         * @param onItemLongClick The function to be called when the item is long clicked on.
         */
        private class ItemLongClickListener(private val holder: AttachmentsListViewHolder,
                                            private val onItemLongClick: ((Int) -> Boolean)?)
            : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val position: Int = holder.adapterPosition

                return if (position != RecyclerView.NO_POSITION) {
                    // Consumed only when the callback returns true; a missing callback leaves the
                    // long press unhandled.
                    if (onItemLongClick?.invoke(position) == true) true else false
                } else {
                    false
                }
            }
        }
    }
}
