/*
 * Adds a showAssignees callback to CreateGroupView to deliver the loaded assignee groups.
 */
package com.bririnix.android.view.actions.info.assignee

import com.bririnix.android.presenter.AssigneesListViewModel
import com.bririnix.android.view.create_group.CreateGroupView

interface AssigneeView : CreateGroupView {

    fun showAssignees(info: AssigneesListViewModel)
}
