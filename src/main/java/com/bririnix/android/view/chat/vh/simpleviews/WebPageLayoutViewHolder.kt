/*
 * Shows the link preview block of a chat event. It fills in the title, description and one of two
 * photo views only when the event's media has a web page with status "done"; otherwise it hides
 * the whole block. ButterKnife binds the four views in init, so bind and clearImages work on views
 * that are already resolved. The big photo is resized to bigPhotoSize in both directions, which
 * stays 0 unless a caller sets it. clearImages cancels or clears images on both photo views.
 */
package com.bririnix.android.view.chat.vh.simpleviews

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.view.image.ImageLoader

class WebPageLayoutViewHolder(
    private val layoutWebpage: ConstraintLayout,
    private val imageLoader: ImageLoader,
    private val photoClickListener: ((Long) -> Unit)?,
    private val urlOpener: LinkSpan.OnLinkClickListener?
) {

    @BindView(R.id.image_url_preview)
    lateinit var bigPhoto: ImageView
    @BindView(R.id.image_url_preview_small)
    lateinit var smallPhoto: ImageView
    @BindView(R.id.tv_url_title)
    lateinit var titleView: TextView
    @BindView(R.id.tv_url_description)
    lateinit var descriptionView: TextView

    @JvmField
    var bigPhotoSize: Int = 0

    init {
        ButterKnife.bind(this, layoutWebpage)
    }

    fun bind(event: Event) {
        val webPage = event.media?.webPage
        // A null media, a null web page or any other status makes this false, and the whole layout
        // is hidden.
        if (webPage?.status == "done") {
            CommonUtils.setVisible(layoutWebpage, true)

            val title = webPage.title
            titleView.text = title
            CommonUtils.setVisible(titleView, !title.isNullOrEmpty())

            val description = webPage.description
            descriptionView.text = description
            CommonUtils.setVisible(descriptionView, !description.isNullOrEmpty())
            // Tapping the description opens the page URL through urlOpener; if no opener was
            // given, the tap does nothing.
            descriptionView.setOnClickListener { urlOpener?.onLinkClick(webPage.url) }

            webPage.photo?.let { photo ->
                val size = photo.size
                // The photo is shown large only when there is no text at all; with a title or a
                // description it is shown as the small thumbnail.
                if (title.isEmpty()
                    && description.isEmpty()
                ) {
                    CommonUtils.setVisible(smallPhoto, false)
                    CommonUtils.setVisible(bigPhoto, true)

                    // Loaded as a square of bigPhotoSize by bigPhotoSize.
                    imageLoader.loadSizesResized(size, bigPhoto, bigPhotoSize, bigPhotoSize)
                    bigPhoto.setOnClickListener { photoClickListener?.invoke(photo.id) }

                } else {
                    CommonUtils.setVisible(smallPhoto, true)
                    CommonUtils.setVisible(bigPhoto, false)

                    imageLoader.loadSizes(size, smallPhoto)
                    smallPhoto.setOnClickListener { photoClickListener?.invoke(photo.id) }
                }
            } ?: run {
                CommonUtils.setVisible(smallPhoto, false)
                CommonUtils.setVisible(bigPhoto, false)
            }
        } else {
            CommonUtils.setVisible(layoutWebpage, false)
        }
    }

    fun clearImages() {
        imageLoader.clear(smallPhoto)
        imageLoader.clear(bigPhoto)
    }

}
