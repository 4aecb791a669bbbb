/*
 * Callbacks for range selection, filter changes and task creation; every argument to task creation
 * is optional.
 */
package com.bririnix.android.view.attachments

import java.util.EnumSet

interface SharedFilesListener {
    fun onFileRangeSelected(start: Long, end: Long)
    fun onFilterChanged(filter: EnumSet<SharedFilesFragment.EventFilter>)
    fun onCreateTaskClicked(content: String? = null, payload: String? = null, meta: Long? = null)
}
