/*
 * The members screen implements this to show a new list state, a message with a duration, the
 * selected user ids, the FAB state, and to close.
 */
package com.bririnix.android.view.members

import com.bririnix.android.view.create_group.CreateGroupView
import com.bririnix.android.view.group_info.GroupListener

interface MembersView : GroupListener, CreateGroupView {

    fun showViewModel(info: MembersListViewModel)

    fun showMessage(message: String, duration: Int)

    fun showSelectedUsers(userIds: List<Long>)

    fun setFabEnabled(isEnabled: Boolean)

    fun close()

}
