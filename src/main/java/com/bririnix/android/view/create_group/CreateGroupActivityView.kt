/*
 * Extends the shared create-group view with callbacks for a group model, a colored message and a
 * new group id.
 */
package com.bririnix.android.view.create_group

import com.bririnix.android.presenter.CreateGroupViewModel

interface CreateGroupActivityView : CreateGroupView {

    fun showGroup(model: CreateGroupViewModel)

    fun showMessage(message: String, color: Int)

    fun onGroupCreated(groupId: Long)
}
