/*
 * Callbacks for the tag info screen: show a tag with optional group info, close the screen, or
 * leave edit mode.
 */
package com.bririnix.android.view.tag_info

import com.bririnix.android.data.Tag
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.view.base.MessageView
import com.bririnix.android.view.group_info.GroupListener

interface TagInfoView : MessageView, GroupListener {
    fun showTag(pair: Pair<Tag, GroupInfoViewModel?>)
    fun finish()
    fun cancelEditing()
}
