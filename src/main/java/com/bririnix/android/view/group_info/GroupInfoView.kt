/*
 * Contract for the group info screen: one implementer receives the display calls for group
 * details, tags and states, and group selection through GroupListener.
 */
package com.bririnix.android.view.group_info

import com.bririnix.android.data.Group
import com.bririnix.android.data.Tag
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.view.base.MessageView

interface GroupInfoView: MessageView, GroupListener {

    fun showProgress()

    fun showGroupDetails(group: Group?, viewModel: GroupInfoViewModel, count: Int)

    fun showTags(tags: List<Tag>)

    fun showTaskCount(count: Int)

    fun showError()
}
