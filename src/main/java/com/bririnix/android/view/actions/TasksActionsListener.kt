package com.bririnix.android.view.actions

import com.bririnix.android.view.create_group.CreateGroupView
import com.bririnix.android.view.members.MembersListViewModel

/**
 * Extends CreateGroupView with member, task selection, hub and tag updates.
 */
interface TasksActionsListener : CreateGroupView {
    fun updateMembers(members: MembersListViewModel)
    fun onTaskSelected(localId: String, taskId: Int)
    fun onHubsChanged(hubs: List<Long>)
    fun onTagsChanged(tags: List<Long>)
}
