package com.bririnix.android.view.chatslist

import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.presenter.HubListState
import com.bririnix.android.view.base.MessageView

interface ChatListView : MessageView {
    /**
     * Replaces the whole list. insertChat and removeAt change single positions.
     */
    fun showLoadResult(items: HubListState)

    fun insertChat(position: Int, chat: Chat)

    fun removeAt(position: Int)

    fun setGroupInfos(groupInfos: List<GroupInfo>)

    /**
     * The group shown at this position has loaded; its row is redrawn.
     */
    fun updateGroup(position: Int)
}
