/*
 * Callbacks for a view that renders the file list state, refreshes one file's rows and opens task
 * info.
 */
package com.bririnix.android.view.tag

import com.bririnix.android.presenter.SharedFilesState
import com.bririnix.android.view.base.MessageView

interface TaggedFileListView : MessageView {
    fun showTaskInfo(taskIdPair: Pair<String, Long>)
    fun showState(state: SharedFilesState)
    fun refreshItem(id: Long)
}
