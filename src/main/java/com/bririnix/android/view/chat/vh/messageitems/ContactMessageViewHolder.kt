/*
 * Message row for contact cards: after view binding, it wraps the bound layout in a
 * ContactLayoutViewHolder that shares the parent's text action callback, and it forwards every
 * event to that helper.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.vh.simpleviews.ContactLayoutViewHolder

class ContactMessageViewHolder(v: View, chatAdapter: ChatAdapter) : MessageViewHolder(v, chatAdapter) {

    @BindView(R.id.voice_layout) lateinit var vcardLayout: ViewGroup

    private val contactLayoutHolder: ContactLayoutViewHolder

    init {
        // Must run first, because vcardLayout is lateinit and only this call fills it.
        ButterKnife.bind(this, itemView)
        contactLayoutHolder = ContactLayoutViewHolder(vcardLayout, onTextAction)
    }

    override fun bindContent(item: Event) {
        contactLayoutHolder.bind(item)
    }
}
