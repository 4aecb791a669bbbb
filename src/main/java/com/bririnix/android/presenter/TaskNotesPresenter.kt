/*
 * Loads one task's notes into notesSubject and shows them in the view. saveNotes then schedules
 * the edited text for update and closes the screen.
 */
package com.bririnix.android.presenter

import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.actions.TasksMessageView
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class TaskNotesPresenter(model: ChatRepository) : BasePresenter<TasksMessageView>(model) {

    /**
     * Set only by loadNotes, so calling saveNotes first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit  var taskId: String
    private val notesSubject = BehaviorProcessor.create<String>()

    fun loadNotes(taskId: String) {
        this.taskId = taskId
        subscriptions += subscribeWithProcessor(
            model.loadTaskDetails(Pair(taskId, 0L)).map { taskDetails ->
                taskDetails.notes
            }, notesSubject
        )
    }

    fun saveNotes(notes: String) {
        model.scheduleTaskNotesUpdate(taskId, notes)
        view?.finishScreen()
    }

    override fun subscribe() {
        // firstOrError shows only the first notes value, waiting until one exists; later values
        // pushed into the subject are not shown.
        viewSubscriptions += notesSubject.firstOrError().subscribe({ notes ->
            view?.showText(notes)
        }, Timber::e)
    }
}
