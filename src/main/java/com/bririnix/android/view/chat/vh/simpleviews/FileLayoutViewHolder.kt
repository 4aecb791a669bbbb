/*
 * Shows one file attachment (a Media item) as a chat row: name, optional thumbnail, file-type icon
 * or the image itself, a size label and an action icon picked from the item's numeric state. bind
 * resets the views, then sets the thumbnail, then the size, then the state, so a transfer state
 * can overwrite the size label with a percentage. Transfer amounts are read from
 * FileProgressTracker by media id, and only inside bind. Taps on the grey background pass the
 * bound Media to the optional onFileClick callback.
 */
package com.bririnix.android.view.chat.vh.simpleviews

import android.annotation.SuppressLint
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.EventImage
import com.bririnix.android.data.Media
import com.bririnix.android.other.FileIconResolver
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader
import java.io.File

class FileLayoutViewHolder(
    private val view: View,
    private val fileFlagsHolder: FileProgressTracker,
    private val imageLoader: ImageLoader,
    private val onFileClick: ((Media) -> Unit)?
) :
    BaseItemViewHolder<Media>(view) {

    @BindView(R.id.textAttachmentName) lateinit var textAttachmentName: TextView
    @BindView(R.id.imageAttachmentFileIcon) lateinit var imageAttachmentFileIcon: ImageView
    @BindView(R.id.imageAttachmentThumb) lateinit var imageAttachmentThumb: ImageView
    @BindView(R.id.imageGreyBg) lateinit var imageGreyBg: View
    @BindView(R.id.textAttachmentExtension) lateinit var textAttachmentExtension: TextView
    @BindView(R.id.actionIcon) lateinit var actionIcon: ImageView
    @BindView(R.id.actionIcon2) lateinit var actionIcon2: ImageView
    @BindView(R.id.textAttachmentSecondLine) lateinit var textAttachmentSecondLine: TextView

    /**
     * Set in init to the same TextView as textAttachmentExtension, so the size label and the
     * transfer percent share one view and the last write wins.
     */
    var textAttachmentProgress: TextView
    var actionIconView: ImageView

    init {
        ButterKnife.bind(this, view)

        textAttachmentProgress = textAttachmentExtension
        actionIconView = actionIcon

        // item is read at tap time, so the callback gets whichever Media was bound last; a null
        // onFileClick makes the tap do nothing.
        imageGreyBg.setOnClickListener {
            this@FileLayoutViewHolder.onFileClick?.invoke(this@FileLayoutViewHolder.item)
        }
    }

    private fun showDownloadState() {
        // Only the completed state sets activated; the download, upload and progress states clear
        // it.
        imageGreyBg.isActivated = false
        CommonUtils.setVisible(actionIconView, true)
        actionIconView.setImageResource(R.drawable.ic_file_download)
    }

    private fun showCompletedState() {
        imageGreyBg.isActivated = true
        CommonUtils.setVisible(actionIconView, false)
        actionIconView.setImageDrawable(null)
    }

    private fun showUploadState() {
        imageGreyBg.isActivated = false
        CommonUtils.setVisible(actionIconView, true)
        actionIconView.setImageResource(R.drawable.ic_file_upload)
    }

    override fun bind(item: Media) {
        this.item = item
        val mediaId = item.mediaId
        val mediaSize = item.mediaSize

        textAttachmentName.text = item.mediaName
        CommonUtils.setVisible(textAttachmentSecondLine, false)
        // Hiding the extension view also hides textAttachmentProgress, since both names refer to
        // one view; the size step below shows it again.
        CommonUtils.setVisible(textAttachmentExtension, false)

        this.imageLoader.clear(imageAttachmentThumb)
        CommonUtils.setVisible(imageAttachmentThumb, false)
        CommonUtils.setVisible(actionIconView, false)
        actionIconView.setImageDrawable(null)

        imageAttachmentFileIcon.setImageResource(FileIconResolver.fileIconFor(item.icon))

        val thumbLocalPath = item.thumbLocalPath

        // A local thumbnail path wins over thumb; with neither, the thumbnail stays hidden from
        // the reset above.
        when {
            thumbLocalPath != null -> {
                CommonUtils.setVisible(imageAttachmentThumb, true)
                this.imageLoader.loadUrl(thumbLocalPath, imageAttachmentThumb)
            }
            else -> {
                val thumb = item.thumb
                if (thumb != null) {
                    CommonUtils.setVisible(imageAttachmentThumb, true)
                    this.imageLoader.loadSize(thumb, imageAttachmentThumb)
                }
            }
        }

        // A size of zero or less hides the label; a positive size is shown in short,
        // locale-formatted form.
        val t = item.mediaSize.takeIf { it > 0 }
        if (t != null) {
            CommonUtils.setVisible(textAttachmentProgress, true)
            textAttachmentProgress.text = Formatter.formatShortFileSize(itemView.context, t)
        } else {
            CommonUtils.setVisible(textAttachmentProgress, false)
        }

        // 1 shows download progress and 2 upload progress, both replacing the size text with a
        // percent; 5 shows the upload icon, 0 and 4 the download icon, any other value the
        // completed look.
        when (item.state) {
            1L -> showProgress(mediaId, mediaSize, false)
            2L -> showProgress(mediaId, mediaSize, true)
            5L -> showUploadState()
            4L, 0L -> showDownloadState()
            else -> showCompletedState()
        }

        if (item.isImage()) {
            // The !! requires eventImage whenever isImage() is true, or bind throws; the image
            // replaces the file-type icon set earlier.
            loadEventImage(item.eventImage!!)
        }
    }

    private fun loadEventImage(image: EventImage) {
        val path = image.path
        when {
            // The stored path is used only while the file still exists; otherwise the image comes
            // from its sizes list.
            path != null && File(path).exists() -> this.imageLoader.loadFile(
                File(path),
                imageAttachmentFileIcon
            )
            else -> this.imageLoader.loadSizes(image.sizes, imageAttachmentFileIcon)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showProgress(
        fileId: Long,
        fileSize: Long,
        isUploading: Boolean
    ) {
        imageGreyBg.isActivated = false
        CommonUtils.setVisible(actionIconView, true)
        actionIconView.setImageResource(R.drawable.ic_close)

        // Example: 256 transferred of 1024 gives 25.0 + 0.5 = 25.5, truncated to 25%. A fileSize
        // of 0 makes the quotient non-finite, which toInt turns into Int.MAX_VALUE or 0.
        val m =
            if (isUploading) fileFlagsHolder.getUploadProgress(fileId) else fileFlagsHolder.getDownloadProgress(
                fileId
            )

        // Transferred share in percent, rounded to the nearest integer
        val progress: Int = (m * 100.0 / fileSize + .5).toInt()

        CommonUtils.setVisible(textAttachmentProgress, true)
        textAttachmentProgress.text = "${progress}%"
    }
}
