/*
 * Shows one shared link event as a list row. bind fills in the sender name, the message text as
 * the URL, and the page title, description and preview image, then hides those details unless the
 * message text equals the page's URL. The factory inflates the link row and routes clicks to the
 * adapter's isItemChecked callback and long clicks to isItemSelectable. Both handlers ignore rows
 * that have no adapter position.
 */
package com.bririnix.android.view.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.chat.BaseItemViewHolder

class SharedLinkViewHolder(itemView: View, private val adapter: SharedFilesAdapter) : BaseItemViewHolder<Event>(itemView) {
    @BindView(R.id.tv_attach_title)
    internal lateinit var title: TextView
    @BindView(R.id.tv_attach_sub_title)
    internal lateinit var caption: TextView
    @BindView(R.id.ic_attach_file)
    internal lateinit var ivPhoto: ImageView

    @BindView(R.id.sender_name)
    internal lateinit var sender: TextView

    @BindView(R.id.url)
    internal lateinit var url: TextView

    @BindView(R.id.divider)
    internal lateinit var divider: View

    init {
        ButterKnife.bind(this, itemView)
        CommonUtils.dpToPx(60, itemView.context)
    }

    override fun bind(item: Event) {
        this.item = item

        sender.text = item.sender.fullName

        // Without web page data, only the sender name is filled in.
        val webPage = item.webpage ?: return
        url.text = item.text
        title.text = webPage.title
        caption.text = webPage.description
        val photo = webPage.photo
        // The image is loaded only when the page has a photo; its visibility is settled below.
        photo?.let {
            adapter.imageLoader.loadSizes(it.size, ivPhoto)
        }
        // The preview details are shown only when the message text is the page URL itself
        val nonEmpty = webPage.url == item.text
        CommonUtils.setVisible(title, webPage.title.isNotEmpty() && nonEmpty)
        CommonUtils.setVisible(caption, webPage.description.isNotEmpty() && nonEmpty)
        CommonUtils.setVisible(ivPhoto, photo != null && nonEmpty)
        // The divider follows the title, so it shows only when the title does.
        CommonUtils.setVisible(divider, CommonUtils.isVisible(title))
    }

    companion object Factory {

        fun create(parent: ViewGroup, adapter: SharedFilesAdapter): SharedLinkViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shared_files_link, parent, false)
            val holder = SharedLinkViewHolder(view, adapter)
            view.setOnClickListener {
                val position = holder.adapterPosition
                // -1 is RecyclerView's NO_POSITION, meaning the holder is not currently tied to an
                // adapter item.
                if (position != -1) {
                    adapter.isItemChecked?.invoke(position)
                }
            }
            view.setOnLongClickListener {
                val position = holder.adapterPosition
                if (position != -1) {
                    // The long click counts as handled only when the callback returns true; a
                    // missing callback or a missing position returns false.
                    adapter.isItemSelectable?.invoke(position) == true
                } else {
                    false
                }
            }
            return holder
        }
    }

}
