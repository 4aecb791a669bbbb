/*
 * Shows a list of media attachments in a RecyclerView, where each row draws a name, a thumbnail or
 * file icon, and an overlay for upload progress or retry. The adapter keeps its own copy of the
 * list, which setItems replaces as a whole. It passes the image loader, the progress tracker and
 * the two click callbacks to each view holder when that holder is created. Listeners set after a
 * holder exists never reach that holder, so they must be set before rows are laid out.
 */
package com.bririnix.android.view.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.EventImage
import com.bririnix.android.data.Media
import com.bririnix.android.other.FileIconResolver
import com.bririnix.android.view.image.ImageLoader

import java.io.File

class ChatAttachmentsAdapter(private val imageLoader: ImageLoader, private val fileFlagsHolder: FileProgressTracker) : RecyclerView.Adapter<ChatAttachmentsAdapter.ChatAttachmentVH>() {

    private var itemClickListener: ((Int) -> Unit)? = null
    private var actionClickListener: ((Int) -> Unit)? = null
    private val items = mutableListOf<Media>()

    init {
        // Row ids come from mediaId, and RecyclerView expects each stable id to be unique across
        // the list.
        setHasStableIds(true)
    }

    fun setItemClickListener(listener: ((Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun getItemId(position: Int): Long {
        return items[position].mediaId
    }

    fun getItem(position: Int): Media {
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChatAttachmentVH, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Returns one entry for each item whose id matches, so every element equals the argument, the
     * list is empty when nothing matches, and its size counts duplicates.
     */
    fun findMediaIds(mediaId: Long): List<Long> {
        return items.filter { it.mediaId == mediaId }.map { it.mediaId }
    }

    fun setActionClickListener(listener: ((Int) -> Unit)?) {
        this.actionClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAttachmentVH {
        // The listeners are captured here by value, so later calls to the setters only affect
        // holders created afterwards.
        return ChatAttachmentVH.create(parent, imageLoader, fileFlagsHolder, itemClickListener, actionClickListener)
    }


    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list stay
     * invisible until setItems is called again; notifyDataSetChanged then rebinds every row.
     */
    fun setItems(items: List<Media>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    class ChatAttachmentVH(itemView: View, private val imageLoader: ImageLoader, private val fileFlagsHolder: FileProgressTracker) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.iv_chat_attachment_retry_icon)
        lateinit var retryIcon: ImageView
        @BindView(R.id.iv_chat_attachment_gray_bg)
        lateinit var grayBackground: ImageView
        @BindView(R.id.iv_chat_attachment_action_icon)
        lateinit var imageAttachmentIcon: ImageView
        @BindView(R.id.iv_chat_attachment_file_icon)
        lateinit var imageAttachmentFileIcon: ImageView
        @BindView(R.id.iv_chat_attachment_thumb)
        lateinit var imageAttachmentThumb: ImageView
        @BindView(R.id.tv_chat_attachment_name)
        lateinit var textAttachmentName: TextView
        @BindView(R.id.iv_chat_attachment_cancel)
        lateinit var cancelButton: View
        @BindView(R.id.pb_chat_attachment)
        lateinit var progressBar: ProgressBar

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(item: Media) {
            val mediaId = item.mediaId
            val mediaSize = item.mediaSize
            CommonUtils.setVisible(textAttachmentName, true)
            textAttachmentName.text = item.mediaName

            // Holders are reused across rows, so every overlay and thumbnail is reset first;
            // otherwise a row could keep the progress, retry or image state of an earlier item.
            CommonUtils.setVisible(progressBar, false)
            CommonUtils.setVisible(grayBackground, false)
            CommonUtils.setVisible(retryIcon, false)

            // Cancels any pending load into this view so that an earlier item's thumbnail cannot
            // arrive after rebinding.
            imageLoader.clear(imageAttachmentThumb)
            CommonUtils.setVisible(imageAttachmentThumb, false)
            CommonUtils.setVisible(imageAttachmentIcon, false)

            imageAttachmentFileIcon.setImageResource(FileIconResolver.fileIconFor(item.icon))
            // A local thumbnail path takes precedence over the remote thumb; if neither is present
            // the thumbnail stays hidden and only the file icon shows.
            item.thumbLocalPath?.let {
                CommonUtils.setVisible(imageAttachmentThumb, true)
                imageLoader.loadUrl(it, imageAttachmentThumb)
            } ?: item.thumb?.let {
                CommonUtils.setVisible(imageAttachmentThumb, true)
                imageLoader.loadSize(it, imageAttachmentThumb)
            }

            // state 2 shows the progress overlay, state 5 the retry overlay
            when (item.state) {
                2L -> showProgress(mediaId, mediaSize)
                5L -> showRetryOverlay()
            }
            // For images the name is hidden, and the event image, if any, is drawn in the action
            // icon view instead.
            if (item.isImage()) {
                item.eventImage?.let { bindEventImage(it) }
                CommonUtils.setVisible(textAttachmentName, false)
            }
        }

        private fun bindEventImage(image: EventImage) {
            CommonUtils.setVisible(imageAttachmentIcon, true)
            // A local file path is preferred; without one the image is loaded from its size
            // variants.
            image.path?.let {
                imageLoader.loadFile(File(it), imageAttachmentIcon)
            } ?: run {
                imageLoader.loadSizes(image.sizes, imageAttachmentIcon)
            }
        }

        private fun showProgress(mediaId: Long, mediaSize: Long) {
            CommonUtils.setVisible(progressBar, true)
            // percentage of the media size, rounded to the nearest integer
            val progress = (100 * fileFlagsHolder.getUploadProgress(mediaId).toDouble() / mediaSize + 0.5).toInt()
            progressBar.progress = progress
            CommonUtils.setVisible(grayBackground, true)
        }

        private fun showRetryOverlay() {
            CommonUtils.setVisible(grayBackground, true)
            CommonUtils.setVisible(retryIcon, true)
        }

        companion object Creator {
            fun create(parent: ViewGroup, imageLoader: ImageLoader, fileFlagsHolder: FileProgressTracker, itemClickListener: ((Int) -> Unit)?, actionClickListener: ((Int) -> Unit)?): ChatAttachmentVH {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_attachment, parent, false)
                val vh = ChatAttachmentVH(v, imageLoader, fileFlagsHolder)
                // The cancel button reports to itemClickListener; NO_POSITION is skipped because
                // it occurs while the row is being removed or the adapter is pending an update.
                vh.cancelButton.setOnClickListener {
                    val position = vh.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        itemClickListener?.invoke(position)
                    }
                }
                // The gray background is only visible in the progress and retry states, so action
                // clicks can only come from rows in those states.
                vh.grayBackground.setOnClickListener {
                    val position = vh.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        actionClickListener?.invoke(position)
                    }
                }
                return vh
            }
        }
    }

}
