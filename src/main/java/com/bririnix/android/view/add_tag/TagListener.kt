/*
 * Message view callback told which list view state the user selected.
 */
package com.bririnix.android.view.add_tag

import com.bririnix.android.presenter.ListViewState
import com.bririnix.android.view.base.MessageView

interface TagListener : MessageView {
  fun onTagSelected(listViewState: ListViewState)
}
