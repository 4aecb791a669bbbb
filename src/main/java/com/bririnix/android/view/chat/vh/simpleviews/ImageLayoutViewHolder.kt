/*
 * Binds a chat event's image into an ImageView sized to fit a square box of imageSize pixels. bind
 * takes the last entry of the image's size list as the original dimensions and scales them with
 * computeScaledSize. It writes the result into the view's layout params. It then loads the picture
 * from a local path if that file exists, or else through the loader's resized size list. imageSize
 * has to be set before bind, because the scaling reads it.
 */
package com.bririnix.android.view.chat.vh.simpleviews

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventImage
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader
import java.io.File

class ImageLayoutViewHolder(private val imageLayout: View,
                            private val imageLoader: ImageLoader,
                            fileFlagsHolder: FileProgressTracker,
                            private val clickListener: ((Long, Long)->Unit)?) : BaseItemViewHolder<Event>(imageLayout) {

    @BindView(R.id.image) lateinit var image : ImageView

    /**
     * Side of the square box that images are fitted into. With the default 0, every image ends up
     * at the 1-pixel floor of computeScaledSize.
     */
    @JvmField
    var imageSize: Int = 0

    init {
        ButterKnife.bind(this, imageLayout)
    }

    fun clearImage() {
        imageLoader.clear(image)
    }

    /**
     * Fits width and height into imageSize while keeping the aspect ratio. With imageSize 200,
     * 400x300 becomes 200x150, 100x300 becomes 66x200, and 150x120 stays as is. A square image at
     * or above imageSize takes the portrait branch. Both results are floored at 1, so the view
     * never gets a zero dimension.
     */
    private fun computeScaledSize(width: Int, height: Int) : Pair<Int, Int> {
        var width1 = width
        var height1 = height
        if (width1 < imageSize && height1 < imageSize) {
            // Keep original width and height
        } else if (width1 > height1) {
            // Landscape
            height1 = (height1.toFloat() * imageSize / width1).toInt()
            width1 = imageSize
        } else {
            // Portrait
            width1 = (width1.toFloat() * imageSize / height1).toInt()
            height1 = imageSize
        }
        return Pair(Math.max(1, width1), Math.max(1, height1))
    }

    override fun bind(item: Event) {
        this.item = item
        val eventImage = item.media?.eventImage ?: return
        // The last size entry stands for the original image, and its id is also what the click
        // callback receives. If that entry is null, bind returns before resizing or setting a
        // listener.
        val originalSize = eventImage.sizes.last() ?: return
        val originalWidth = originalSize.w.toInt()
        val originalHeight = originalSize.h.toInt()
        val scaledSize = computeScaledSize(originalWidth, originalHeight)
        val targetWidth = scaledSize.first
        val targetHeight = scaledSize.second

        // Need to adjust layout size to target size.
        with(image.layoutParams as ViewGroup.LayoutParams) {
            width = targetWidth
            height = targetHeight
            image.layoutParams = this
        }
        loadImage(eventImage, targetWidth, targetHeight)

        // Whole image layout performs the click action for images.
        imageLayout.setOnClickListener {
            clickListener?.invoke(originalSize.id, item.id)
        }
    }

    private fun loadImage(eventImage: EventImage, width: Int, height: Int) {
        val path = eventImage.path
        val resizedSizeFiles = eventImage.sizes
        // A stored path is used only while the file is still on disk. Otherwise the loader picks
        // from the size list at the computed target width and height.
        if (path != null && File(path).exists()) {
            // Load locally available image
            imageLoader.loadFile(File(path), image)
        } else {
            // No locally available image, load from the listed sizes
            imageLoader.loadSizesResized(resizedSizeFiles, image, width, height)
        }
    }

}
