package com.bririnix.android.view.actions.info

import com.bririnix.android.presenter.TaskInfoViewState
import com.bririnix.android.view.base.MessageView

/**
 * Task info screen contract: state arrives as one TaskInfoViewState, and user actions come back
 * through the callbacks below.
 */
interface InfoView : MessageView {

    /**
     * Call when new data is ready and should be populated into the view
     */
    fun showTaskInfo(taskInfo: TaskInfoViewState)

    /**
     * Call when new in the add new subtask text field detected
     */
    fun onAddPressed()

    /**
     * Call when the progress of a file changed and its row should be redrawn
     */
    fun updateForFileId(fileId: Long)
}
