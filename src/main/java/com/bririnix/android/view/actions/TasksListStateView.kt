/*
 * A MessageView that also receives each new CreateGroupState to display.
 */
package com.bririnix.android.view.actions

import com.bririnix.android.presenter.CreateGroupState
import com.bririnix.android.view.base.MessageView

interface TasksListStateView : MessageView {
    fun onStateChanged(state: CreateGroupState)
}
