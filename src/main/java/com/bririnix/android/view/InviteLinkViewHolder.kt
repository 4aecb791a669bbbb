/*
 * Row holder whose item view must be an InviteLinkView. The listener is attached once in init, and
 * each bind passes the row's view model to that view.
 */
package com.bririnix.android.view

import android.view.View
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.view.chat.BaseItemViewHolder

class InviteLinkViewHolder(itemView: View, listener: InviteLinkView.InviteLinkListener?) : BaseItemViewHolder<InviteLinkViewModel>(itemView) {

    init {
        (itemView as InviteLinkView).setInviteLinkViewListener(listener)
    }

    override fun bind(item: InviteLinkViewModel) {
        (itemView as InviteLinkView).setupWithViewModel(item)
    }
}
