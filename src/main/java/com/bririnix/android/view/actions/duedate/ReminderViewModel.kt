/*
 * Holds the reminder offset that one fragment chooses, for another fragment to observe.
 */
package com.bririnix.android.view.actions.duedate

import androidx.lifecycle.ViewModel
import com.bririnix.android.other.SingleLiveEvent

class ReminderViewModel : ViewModel() {
    val selectedOffset = SingleLiveEvent<Int>()
}
