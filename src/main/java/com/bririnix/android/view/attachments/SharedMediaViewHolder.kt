/*
 * Shows one shared photo or file event as a tile. bind takes the file id, or the image id if there
 * is no file, and then shows one of two things. It shows a download progress bar when the
 * adapter's tracker has progress for that id; otherwise it shows an icon chosen by whether the
 * store already holds the file. An image event then loads its picture over this, and a file event
 * with a thumbnail loads that thumbnail. The presenter, image loader, click callback and progress
 * tracker are all read from the adapter once, at construction.
 */
package com.bririnix.android.view.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventImage
import com.bririnix.android.other.FileIconResolver
import com.bririnix.android.presenter.AttachmentStore
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader

class SharedMediaViewHolder(itemView: View, adapter: SharedFilesAdapter) : BaseItemViewHolder<Event>(itemView) {
    @BindView(R.id.flags)
    internal lateinit var progress: ProgressBar
    @BindView(R.id.image)
    internal lateinit var image: ImageView

    @BindView(R.id.sender_name)
    internal lateinit var sender: TextView

    private val fileManager: AttachmentStore = adapter.presenter
    private val imageLoader: ImageLoader = adapter.imageLoader
    private val clickHandler = adapter.isItemChecked
    private val transferState: FileProgressTracker = adapter.fileFlagsHolder

    private fun updateProgress(id: Long, totalSize: Long) {
        CommonUtils.setVisible(progress, true)
        image.setImageDrawable(null)
        val curProgress = transferState.getDownloadProgress(id)
        // Gives a rounded percentage. For example, 512 of 1024 bytes is 50.0, plus 0.5, which
        // truncates to 50. A totalSize of zero makes the double division produce infinity or NaN,
        // which toInt turns into Int.MAX_VALUE or 0.
        progress.progress = (curProgress * 100.0 / totalSize + .5).toInt()
    }

    private fun showImage(eventImage: EventImage) {
        image.background = null
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        imageLoader.loadSizes(eventImage.sizes, image)
    }

    private fun showIcon(id: Long, iconResource: Int) {
        // showImage clears this background and sets a cropping scale type.
        image.scaleType = ImageView.ScaleType.CENTER
        image.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color6))
        // A stored file shows its type icon; otherwise a download icon is shown.
        if (fileManager.exists(id)) {
            image.setImageResource(iconResource)
        } else {
            image.setImageResource(R.drawable.ic_download_white)
        }
    }

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener {
            if (adapterPosition != -1) {
                clickHandler?.invoke(adapterPosition)
            }
        }
        itemView.setOnLongClickListener {
            // Unlike the link row, the long click here is always reported as handled, even when
            // the position or the callback is missing.
            if (adapterPosition != -1) {
                adapter.isItemSelectable?.invoke(adapterPosition)
            }
            true
        }
    }

    override fun bind(item: Event) {

        sender.text = item.sender.fullName

        val media = item.media
        // The file id takes precedence over the image id; if neither exists, bind stops and the
        // sender name is the only field updated.
        val fileId = media.file?.id ?: media.eventImage?.id ?: return
        val size = media.mediaSize
        // The progress bar is hidden first because the view may be recycled from a tile that was
        // showing progress.
        CommonUtils.setVisible(progress, false)
        if (transferState.hasDownloadProgress(fileId)) {
            updateProgress(fileId, size)
        } else {
            showIcon(fileId, FileIconResolver.fileIconFor(media.icon))
        }

        if (media.isImage()) {
            showImage(media.eventImage!!)
        }

        // This check is independent of the image check above; a file with a thumbnail replaces the
        // icon with a cropped thumbnail.
        if (media.isFile()) {
            media.thumb?.let {
                image.background = null
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                imageLoader.loadSizes(listOf(it), image)
            }
        }
    }


    companion object Factory {
        fun create(parent: ViewGroup, adapter: SharedFilesAdapter): SharedMediaViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shared_files_media, parent, false)
            return SharedMediaViewHolder(view, adapter)
        }
    }

}
