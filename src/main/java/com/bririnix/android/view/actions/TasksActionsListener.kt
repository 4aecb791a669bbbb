package com.bririnix.android.view.actions

import com.bririnix.android.view.create_group.CreateGroupView
import com.bririnix.android.view.members.MembersListViewModel

/**
 * Extends CreateGroupView with the member list, the team hub prompt, the selection and the result.
 */
interface TasksActionsListener : CreateGroupView {
    fun showInfo(info: MembersListViewModel)
    fun showAddToTeamHubDialog(teamHubName: String, selectedUsersCount: Int)
    fun setSelectedIds(selectedIds: List<Long>)
    fun finishWithResult(ids: List<Long>)
}
