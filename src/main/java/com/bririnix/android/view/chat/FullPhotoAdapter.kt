/*
 * Drives a full-screen photo pager with one page per group of Size entries. setPhotoGroups
 * replaces the groups and refreshes the pager. bindViewHolder hands a page's whole group to
 * imageLoader, and onViewRecycled cancels that load. Set the current position before pages bind,
 * because it decides load priority.
 */
package com.bririnix.android.view.chat

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bririnix.android.R
import com.bririnix.android.data.Size
import com.bririnix.android.photoview.DraggableListener
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.image.ImageLoader
import com.bumptech.glide.Priority

class FullPhotoAdapter(activity: GalleryActivity, private val imageLoader: ImageLoader) : RecyclingPagerAdapter<VH>() {
    /**
     * Each inner list is one page, and only its first entry is read for photo and id lookups.
     */
    private val photoGroups = mutableListOf<List<Size>>()
    private var draggableViewListener: DraggableListener? = null

    /**
     * Returns null only when there are no groups; otherwise position must be a valid index.
     */
    fun getFirstPhoto(position: Int) = if (photoGroups.isEmpty()) null else photoGroups[position].first()

    fun getFirstPhotoId(position: Int) = photoGroups[position].first().id

    private var currentPosition: Int = 0

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun createViewHolder(container: ViewGroup): VH {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_photo_full, container, false)
        val vh = VH(view)
        vh.image.setDraggableViewListener(draggableViewListener)
        return vh
    }

    fun getBitmapAt(position: Int): Bitmap? {
        // Null when getViewHolder has nothing for this position or the image has no drawable yet.
        val item = getViewHolder(position) ?: return null

        val drawable = item.image.drawable ?: return null
        return (drawable as BitmapDrawable).bitmap
    }

    fun setGalleryActivity(activity: GalleryActivity?) {
    }

    fun setDraggableViewListener2(listener: DraggableListener?) {
        draggableViewListener = listener
    }

    override fun bindViewHolder(item: VH, position: Int) {
        // The page currently shown loads first, the others at low priority
        val options = if (position == currentPosition) {
            Priority.IMMEDIATE
        } else {
            Priority.LOW
        }
        // Example: with currentPosition 2, page 2 loads at IMMEDIATE while pages 1 and 3 load at
        // LOW.
        imageLoader.loadSizesWithOptions(photoGroups[position], options, item.image)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Clearing first keeps a pending load from landing in a holder reused for another page.
        imageLoader.clear(holder.image)
        holder.image.setImageDrawable(null)
    }

    override fun getCount() = photoGroups.size

    fun getPhotoGroups() = photoGroups

    fun setPhotoGroups(photoIds: List<List<Size>>) {
        photoGroups.clear()
        photoGroups.addAll(photoIds)
        notifyDataSetChanged()
    }
}
