/*
 * Message row for images: it wraps the image view in an ImageLayoutViewHolder, binds each event
 * through it, and clears its image on recycling.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.vh.simpleviews.ImageLayoutViewHolder

class ImageMessageViewHolder(itemView: View, adapter: ChatAdapter) : MessageViewHolder(itemView, adapter) {

    @BindView(R.id.image_wrapper) lateinit var imageWrapper: View

    private val imageLayoutHolder: ImageLayoutViewHolder

    init {
        ButterKnife.bind(this, itemView)
        imageLayoutHolder =
            ImageLayoutViewHolder(imageWrapper, textFormatter, chatSelection, longPairCallback)
    }

    override fun onRecycled() {
        super.onRecycled()
        // Runs after the parent's cleanup, so a reused row starts without the previous event's
        // image.
        imageLayoutHolder.clearImage()
    }

    override fun bindContent(item: Event) {
        imageLayoutHolder.bind(item)
        // Only the bottom padding is replaced, with bigPadding, and the other sides keep their
        // values.
        layoutMessage.setPadding(
            layoutMessage.paddingLeft,
            layoutMessage.paddingTop,
            layoutMessage.paddingRight,
            bigPadding
        )
    }
}
