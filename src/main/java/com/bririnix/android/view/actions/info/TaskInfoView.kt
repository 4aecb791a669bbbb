package com.bririnix.android.view.actions.info

import com.bririnix.android.presenter.TaskInfoViewState
import com.bririnix.android.view.base.MessageView

/**
 * Task info screen contract: state arrives as one TaskInfoViewState, and user actions come back
 * through the callbacks below.
 */
interface TaskInfoView : MessageView {

    /**
     * Call when new data is ready and should be populated into the view
     */
    fun showTaskInfo(taskInfo: TaskInfoViewState)

    /**
     * Call when new in the add new subtask text field detected
     */
    fun onAddPressed()

    /**
     * Call when user pick some users assignee from list
     */
    fun onAssigneeSelected(assigneeId: Long)
}
