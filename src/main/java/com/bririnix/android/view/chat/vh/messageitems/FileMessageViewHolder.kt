/*
 * Message row for file attachments: after binding, it builds a FileLayoutViewHolder from the
 * parent's selection, formatter and media callback, then passes it the media of each bound event.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.vh.simpleviews.FileLayoutViewHolder

class FileMessageViewHolder(itemView: View, adapter: ChatAdapter) : MessageViewHolder(itemView, adapter) {
    @BindView(R.id.file_layout) lateinit var fileLayout: ViewGroup
    private val fileLayoutHolder: FileLayoutViewHolder

    init {
        ButterKnife.bind(this, itemView)
        fileLayoutHolder = FileLayoutViewHolder(fileLayout, chatSelection, textFormatter, onMediaCallback).apply {
            // The helper is given the parent's second-line text and second action icon views, so
            // progress and its action icon appear there.
            textAttachmentProgress = textAttachmentSecondLine
            actionIconView = actionIcon2
        }
    }

    override fun bindContent(item: Event) {
        val media = item.getMedia()
        fileLayoutHolder.bind(media)
    }
}
