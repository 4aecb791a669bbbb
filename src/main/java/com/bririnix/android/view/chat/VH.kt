/*
 * Pager view holder that binds its DraggablePhotoView from the item view with ButterKnife when it
 * is constructed.
 */
package com.bririnix.android.view.chat

import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.photoview.DraggablePhotoView

class VH(itemView: View) : RecyclingPagerAdapter.ViewHolder(itemView) {
    @BindView(R.id.image)
    lateinit var image: DraggablePhotoView

    init {
        ButterKnife.bind(this, itemView)
    }
}
