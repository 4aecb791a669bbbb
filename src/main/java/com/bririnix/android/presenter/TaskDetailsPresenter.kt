/*
 * Loads a task's details text into a replaying processor and shows it on the view, then schedules
 * description updates. loadTaskDetails must run first, because updateTaskDescription reads the
 * lateinit taskId and throws if it was never set.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Task
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.actions.TasksMessageView
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class TaskDetailsPresenter(
        repository: ChatRepository
) : BasePresenter<TasksMessageView>(repository) {

    private val taskDetailsSubject = BehaviorProcessor.create<String>()

    private lateinit var taskId: String

    fun loadTaskDetails(taskId: String) {
        this.taskId = taskId
        // The id is paired with 0L for the repository lookup, and each Task is reduced to its
        // details string.
        subscriptions += model.loadTaskDetails(taskId to 0L)
                .map(TaskDetailsMapper)
                .subscribeWithProcessor(taskDetailsSubject)
    }

    fun updateTaskDescription(description: String) {
        model.scheduleTaskDetailsUpdate(taskId, description)
        // The screen closes right after the update is scheduled, without waiting for it.
        view?.finishScreen()
    }

    override fun subscribe2() {
        // firstOrError shows the current details once per view subscription, or waits for the
        // first one if none has arrived yet.
        viewSubscriptions += taskDetailsSubject.firstOrError().subscribe({
            view?.showText(it)
        }, Timber::e)
    }

    private object TaskDetailsMapper : Function<Task, String> {
        override fun apply(it: Task): String {
            return it.details
        }
    }
}
