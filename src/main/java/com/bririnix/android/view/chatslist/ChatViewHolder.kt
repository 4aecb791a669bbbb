/*
 * Shows one chat row by passing all binding to a ChatItemVhDelegate built on the inflated
 * item_chat view. The holder passes itself to the delegate as its ListItemType, which lets the
 * delegate read the row's adapter position. avatarView and rootView only read views held by the
 * delegate.
 */
package com.bririnix.android.view.chatslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.presenter.PeerNotifySettings
import com.bririnix.android.view.AvatarView

class ChatViewHolder(
        itemView: View,
        chatListItemLoader: PeerNotifySettings,
        tags: Set<Tag>,
        groupInfos: List<GroupInfo>
) : RecyclerView.ViewHolder(itemView), ListItemType {

    companion object FACTORY {
        fun create(parent: ViewGroup,
                   chatListItemLoader: PeerNotifySettings,
                   tags: Set<Tag>,
                   groupInfos: List<GroupInfo>
        ): ChatViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat, parent, false)
            return ChatViewHolder(view, chatListItemLoader, tags, groupInfos)
        }
    }

    val avatarView: AvatarView
        get() = delegate.avatar

    val rootView: View
        get() = delegate.divider

    /**
     * Created once for each holder; chatListItemLoader, tags and groupInfos are passed on exactly
     * as the caller gave them.
     */
    private val delegate = ChatItemVhDelegate(itemView, chatListItemLoader, tags, groupInfos, this)

    fun bind(item: Chat) {
        delegate.bind(item)
    }
}
