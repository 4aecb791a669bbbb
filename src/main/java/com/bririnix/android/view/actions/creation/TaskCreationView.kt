/*
 * Screen contract for task creation: show the due date, assignee and tags, clear input, and close.
 */
package com.bririnix.android.view.actions.creation

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

import java.util.Date

interface TaskCreationView : MessageView {

  fun setDueDate(date: Date)

  fun setAssignee(assignee: User)

  fun setTags(tags: List<Tag>)

  fun reset()

  fun close()
}
