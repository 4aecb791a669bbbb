/*
 * Binds one chat row in search results. ChatItemVhDelegate does the normal chat-row binding, and
 * this holder then reworks the tag line and last message text for the current query through the
 * injected SpanApplier.
 */
package com.bririnix.android.view.chatslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.presenter.PeerNotifySettings
import com.bririnix.android.view.BoldStyle
import com.bririnix.android.view.ColorStyle
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.other.rx.setDrawable

class SearchItemVh(
    itemView: View,
    private val textStyler: SpanApplier,
    chatListItemLoader: PeerNotifySettings,
    tags: Set<Tag>,
    groupInfos: List<GroupInfo>
) : RecyclerView.ViewHolder(itemView), ListItemType {

    @JvmField
    var textColorPrimary = 0

    init {
        // Initializers run in the order they are declared, so views are bound here before
        // itemDelegate below is built.
        ButterKnife.bind(this, itemView)
    }

    private val itemDelegate = ChatItemVhDelegate(itemView, chatListItemLoader, tags, groupInfos, this)

    fun bind(item: Chat, query: String) {
        with(itemDelegate) {
            bind(item)
        }

        // With an empty query the tag line keeps whatever the delegate set.
        if (query.isNotEmpty()) {

            val username = item.user?.username

            if (!item.tagIdsArray.isNullOrEmpty() || !username.isNullOrEmpty()) {
                // Without a username, the tags text the delegate already set is reused and shown
                // only when it is not empty; with username "ann" the line becomes "@ann", with its
                // drawable removed.
                val text = if (username.isNullOrEmpty()) {
                    with(itemDelegate) {
                        teamTags.text.also {
                            CommonUtils.setVisible(teamTags, it.isNotEmpty())
                        }
                    }
                } else {
                    itemDelegate.teamTags.setDrawable(null)
                    CommonUtils.setVisible(itemDelegate.teamTags, true)
                    "@$username"
                }
                itemDelegate.teamTags.text = textStyler.applySpan(text, query, ColorStyle(textColorPrimary))
            } else {
                CommonUtils.setVisible(itemDelegate.teamTags, false)
            }
        }

        if (!item.isManaged) {
            // Runs for every row that is not managed, even when the query is empty, and reworks
            // the text the delegate just set.
            itemDelegate.lastMessage.text = textStyler.applySpan(itemDelegate.lastMessage.text, query, BoldStyle)
        }
    }

    companion object {
        fun create(parent: ViewGroup, textStyler: SpanApplier,
                   chatListItemLoader: PeerNotifySettings, tags: Set<Tag>, groupInfos: List<GroupInfo>): SearchItemVh {
            return SearchItemVh(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat, parent, false) ,
                    textStyler, chatListItemLoader, tags, groupInfos)
        }
    }
}
