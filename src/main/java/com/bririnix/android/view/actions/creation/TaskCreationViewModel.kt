/*
 * Activity-shared one-shot events that pickers post for task creation: tag ids, a user id, and a
 * due date with its reminder.
 */
package com.bririnix.android.view.actions.creation

import androidx.lifecycle.ViewModel

import com.bririnix.android.other.SingleLiveEvent

import java.util.Date

internal class TaskCreationViewModel : ViewModel() {

  val tagIds: SingleLiveEvent<List<Long>> = SingleLiveEvent()
  val userId: SingleLiveEvent<Long> = SingleLiveEvent()
  val dueDateAndReminder: SingleLiveEvent<Pair<Date, Int>> = SingleLiveEvent()
}
