package com.bririnix.android.view.chatslist

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.presenter.SearchViewModel
import com.bririnix.android.view.base.MessageView

interface SearchResultsView : MessageView {
    /**
     * Replaces the whole shown search model. removeAt drops one position.
     */
    fun showModel(items: SearchViewModel)

    fun removeAt(position: Int)

    fun setGroupInfos(groupInfos: List<GroupInfo>)

    /**
     * The group shown at this position has loaded; its row is redrawn.
     */
    fun updateGroup(position: Int)
}
