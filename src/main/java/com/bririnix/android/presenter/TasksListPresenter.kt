/*
 * Presenter that turns repository streams into view states for one task list. loadTasks combines
 * the list's tasks, all tags and the list's sort order into TasksListData. observeTasks then adds
 * the search query and the cold-start outcome, reduces them to a CreateGroupState and pushes it
 * into stateProcessor. subscribe() forwards those states to the attached view. listId and
 * activeCount are set as side effects of loading, and setSortOrder, moveTask and isQueryEmptyAt
 * read them, so they hold defaults until observeTasks has run.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.tasks.TasksListResult
import com.bririnix.android.data.tasks.TasksSortResult
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.actions.TasksListStateView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

class TasksListPresenter(private val reviewManager: ReviewManager, model: ChatRepository) :
        BasePresenter<TasksListStateView>(model) {

    private var activeCount = 0
    var listId: Long = 0

    /**
     * listId is set as soon as this is called, before any data arrives. activeCount is refreshed
     * on every combined emission, and isTeamHub falls back to false when no tag has the list's id.
     */
    private fun loadTasks(id: Long): Flowable<TasksListData> {
        listId = id

        return Flowable.combineLatest(
                model.getTasksList(id),
                model.observeTags(),
                model.getTasksSort(id),
                { data: TasksListResult, tags: List<Tag>, sort: TasksSortResult ->
                    activeCount = data.activeTasks.size
                    TasksListData(
                            data.activeTasks + data.doneTasks,
                            sort.sort,
                            data.isReady, data.doneUnread,
                            tags.find { it.id == id }?.isTeam ?: false
                    )
                }).observeOn(AndroidSchedulers.mainThread())
    }

    fun setSortOrder(order: Int) {
        model.setTasksSort(listId, order)
    }

    /**
     * A BehaviorProcessor replays the latest state, so a view that subscribes after observeTasks
     * still receives it.
     */
    private val stateProcessor = BehaviorProcessor.create<CreateGroupState>()
    /**
     * Seeded with an empty query so combineLatest can emit before the user ever searches.
     */
    private val queryProcessor = BehaviorProcessor.createDefault("")

    fun observeTasks(id: Long = 0L) {
        // startWith makes the view get Empty first, since combineLatest stays silent until every
        // source has emitted.
        subscriptions += Flowable.combineLatest(loadTasks(id),
                queryProcessor,
                model.observeColdStart(),
                { data: TasksListData, query: String, coldStartLoadingState: BriefOutcome ->
                    computeState(data, query, coldStartLoadingState)
                })
                .startWith(CreateGroupState.Empty)
                .subscribe({ stateProcessor.onNext(it) }, stateProcessor::onError)
    }

    fun setSearchQuery(query: String) {
        queryProcessor.onNext(query)
    }

    /**
     * Checks run in order: a failed cold start or an unready list gives Empty, and a blank query
     * shows every task. Otherwise the tasks are filtered, and no match gives Idle; for example,
     * "milk" matching none of three tasks yields Idle.
     */
    private fun computeState(data: TasksListData, query: String, coldStartLoadingState: BriefOutcome): CreateGroupState {
        if (coldStartLoadingState == FailedOutcome) {
            return CreateGroupState.Empty
        }
        val tasks = data.tasks
        val sort = data.sort
        val isReady = data.isReady
        val doneUnread = data.doneUnread
        val isTeamHub = data.isTeamHub
        if (!isReady) {
            return CreateGroupState.Empty
        }

        if (query.isBlank()) {
            return CreateGroupState.ShowData(TasksListData(tasks,
                    sort,
                    isReady,
                    doneUnread, isTeamHub))
        }
        // Keeps tasks whose title or notes contain the query, ignoring case
        val filtered = tasks.asSequence().filter { task ->
            task.title.contains(query, true) || task.notes.contains(query, true)
        }.toList()

        return when (query.isBlank() || filtered.isNotEmpty()) {
            true -> CreateGroupState.ShowData(TasksListData(filtered, sort, isReady, doneUnread, isTeamHub))
            else -> CreateGroupState.Idle
        }
    }

    override fun subscribe() {
        viewSubscriptions += stateProcessor
                .subscribe({ view?.onStateChanged(it) }, ::onErrorAction)
    }

    fun setTaskDone(localId: String, done: Boolean) {
        if (done) {
            // A review prompt is evaluated only when a task is marked done, never when it is
            // reopened.
            reviewManager.evaluateRequest()
        }
        model.scheduleUpdateTask(localId, if (done) "done" else "active")
    }

    fun moveTask(from: Int, to: Int) {
        // Only moves inside the active section pass. With activeCount 3, to = 3 would land among
        // done tasks and is ignored, as are -1 positions and moves onto the same index.
        if (from == to || to == -1 || to >= activeCount || from == -1) return

        model.moveTaskInTag(from, to, listId)
    }

    fun deleteTask(localId: String) {
        model.deleteAction(localId)
    }

    fun isQueryEmptyAt(position: Int): Boolean {
        // Elvis binds tighter than &&, so this is true only for an active-range position while the
        // query is empty or unset.
        return position < activeCount && queryProcessor.value?.isEmpty() ?: true
    }

}
