/*
 * Shows a file attachment as a chat row, with transfer progress on a ProgressBar and "transferred
 * / total" written into the name view. bind first undoes what the state handlers change (row
 * alpha, name line count and ellipsis, action icon, thumbnail), then picks the thumbnail, applies
 * the item's numeric state and, for image items, swaps the file-type icon for the image. Transfer
 * amounts come from FileProgressTracker by media id when bind runs. No click handling is attached.
 */
package com.bririnix.android.view.chat.vh.simpleviews

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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

class FileLayoutViewHolder2(private val view: View, private val fileFlagsHolder: FileProgressTracker, private val imageLoader: ImageLoader) :
    BaseItemViewHolder<Media>(view) {

    @BindView(R.id.textAttachmentName) lateinit var textAttachmentName: TextView
    @BindView(R.id.imageAttachmentFileIcon) lateinit var imageAttachmentFileIcon: ImageView
    @BindView(R.id.imageAttachmentThumb) lateinit var imageAttachmentThumb: ImageView
    @BindView(R.id.progress) lateinit var progress: ProgressBar
    @BindView(R.id.actionIcon) lateinit var actionIcon: ImageView

    init {
        ButterKnife.bind(this, view)
    }

    private fun showLoadIcon() {
        // Used for states 0 and 4; zeroing the bar keeps a reused row from showing leftover fill.
        progress.progress = 0
        CommonUtils.setVisible(actionIcon, true)
        actionIcon.setImageResource(R.drawable.ic_load)
    }

    private fun clearActionIcon() {
        progress.progress = 0
        CommonUtils.setVisible(actionIcon, false)
        actionIcon.setImageDrawable(null)
    }

    private fun showUploadErrorIcon() {
        progress.progress = 0
        CommonUtils.setVisible(actionIcon, true)
        actionIcon.setImageResource(R.drawable.ic_upload_error)
        // State 5 dims the whole row until the next bind restores alpha.
        itemView.alpha = 0.4f
    }


    override fun bind(item: Media) {
        this.item = item
        // Needed because the upload-error and uploading paths set alpha to 0.4; without it a
        // reused row would stay faded.
        itemView.alpha = 1f

        val mediaId = item.mediaId
        val mediaSize = item.mediaSize

        // showProgress switches to one line with end ellipsis, so each bind restores two lines
        // with middle ellipsis.
        textAttachmentName.maxLines = 2
        textAttachmentName.ellipsize = TextUtils.TruncateAt.MIDDLE
        textAttachmentName.text = item.mediaName

        this.imageLoader.clear(imageAttachmentThumb)
        CommonUtils.setVisible(imageAttachmentThumb, false)
        CommonUtils.setVisible(actionIcon, false)
        actionIcon.setImageDrawable(null)

        imageAttachmentFileIcon.setImageResource(FileIconResolver.fileIconFor(item.icon))

        val thumbLocalPath = item.thumbLocalPath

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

        // 1 is download progress, 2 upload progress, 5 upload error, 0 and 4 the load icon; any
        // other value clears the icon and the bar.
        when (item.state) {
            1L -> showProgress(mediaId, mediaSize, false)
            2L -> showProgress(mediaId, mediaSize, true)
            5L -> showUploadErrorIcon()
            4L, 0L -> showLoadIcon()
            else -> clearActionIcon()
        }

        if (item.isImage()) {
            // The !! requires eventImage whenever isImage() is true, or bind throws.
            loadEventImage(item.eventImage!!)
        }
    }

    private fun loadEventImage(image: EventImage) {
        val path = image.path
        when {
            // The stored path is used only if the file exists; otherwise the image comes from its
            // sizes list.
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
        textAttachmentName.maxLines = 1
        textAttachmentName.ellipsize = TextUtils.TruncateAt.END
        CommonUtils.setVisible(actionIcon, true)

        actionIcon.setImageResource(R.drawable.ic_cancel_loading)
        // Example: 512 transferred of 2048 gives 25.0 + 0.5, truncated to 25 on the bar.
        val m =
            if (isUploading) fileFlagsHolder.getUploadProgress(fileId) else fileFlagsHolder.getDownloadProgress(
                fileId
            )

        // Transferred share in percent, rounded to the nearest integer
        val op: Int = (m * 100.0 / fileSize + .5).toInt()

        CommonUtils.setVisible(textAttachmentName, true)
        // During a transfer the name is replaced by the two sizes; the next bind writes the name
        // back.
        textAttachmentName.text =
            "${Formatter.formatShortFileSize(itemView.context, m)} / ${Formatter.formatShortFileSize(
                itemView.context,
                fileSize
            )}"

        // The animated setProgress overload exists only from API 24; older versions set the value
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progress.setProgress(op, true)
        } else {
            progress.progress = op
        }

        // Only uploads dim the row; downloads keep the alpha of 1 set in bind.
        if (isUploading) {
            itemView.alpha = 0.4f
        }
    }
}
