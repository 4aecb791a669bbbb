/*
 * Loads the status choices for one task and sends status changes for it: loadData stores the task
 * id and publishes the statuses with the remote id, and updateStatus later uses that stored id.
 */
package com.bririnix.android.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririnix.android.model.ChatRepository
import kotlinx.coroutines.launch

class TaskStatusViewModel constructor(private val model: ChatRepository) : ViewModel() {
    val status = MutableLiveData<TaskStatusData>()
    private var taskId = ""

    fun loadData(taskId: String) {
        this.taskId = taskId
        viewModelScope.launch {
            val id = model.getTaskRemoteId(taskId)
            val list = model.getTaskStatuses2(taskId)
            // viewModelScope runs on the main dispatcher, so the value is set directly rather than
            // posted.
            status.value = TaskStatusData(list, id)
        }
    }

    /**
     * Acts on the task id from the most recent loadData, so call loadData first.
     */
    fun updateStatus(statusId: Long) {
        model.scheduleTaskStatusUpdate(taskId, statusId)
    }
}
