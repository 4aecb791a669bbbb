/*
 * Builds the task list screen state by combining the task list, tags and sort order into
 * TasksListData, then gating it on the cold-start outcome. Each loadData call adds a subscription
 * that emits Empty first, then ShowData once the list is ready and cold start has not failed. All
 * subscriptions end in onCleared.
 */
package com.bririnix.android.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.tag.TagMarker
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import timber.log.Timber

class TasksViewModel constructor(private val model: ChatRepository) : ViewModel(), TagMarker {
    val state = MutableLiveData<CreateGroupState>() // TODO Rename
    private val disposables = CompositeDisposable()
    private var activeTaskCount = 0

    /**
     * Emits again whenever any of the three sources emits, once each has emitted at least once; it
     * also records the active task count read by isBelowActiveTaskCount.
     */
    private fun buildTasksState(taskId: Long): Flowable<TasksListData> =
        Flowable.combineLatest(
                model.getTasksList(taskId),
                model.observeTags(),
                model.getTasksSort(taskId),
                { list, hubs, sort ->
                    activeTaskCount = list.activeTasks.size
                    // Active tasks come before done tasks, so list positions below the active
                    // count are active tasks; isTeam comes from the tag whose id equals taskId, or
                    // false if there is none.
                    TasksListData(list.activeTasks + list.doneTasks, sort.sort, list.isReady, list.doneUnread,
                            hubs.find { it.id == taskId }?.isTeam ?: false)
                }).observeOn(AndroidSchedulers.mainThread())

    fun loadData(taskId: Long) {
        Timber.d("loadData")

        val taskState = buildTasksState(taskId)

        // startWith makes observers get Empty at once, before the first combined value arrives.
        val disposable = Flowable.combineLatest(
                taskState,
                model.observeColdStart(),
                BiFunction { h: TasksListData, loadingState: BriefOutcome ->
                    return@BiFunction reduceState(h, loadingState)
                })
                .startWith(CreateGroupState.Empty)
                .subscribe(Consumer {
                    state.value = it
                }, Timber::e)
        disposables += disposable
    }

    /**
     * Example: with 3 active tasks, positions 0 to 2 return true and 3 returns false.
     */
    fun isBelowActiveTaskCount(i: Int) = i < activeTaskCount // TODO Rename

    override fun onCleared() {
        Timber.d("onCleared")
        disposables.clear()
    }

    /**
     * A failed cold start shows Empty even when data is ready, and so does a list that is not yet
     * ready.
     */
    private fun reduceState(h: TasksListData, loadingState: BriefOutcome) = when {
        loadingState == FailedOutcome -> CreateGroupState.Empty
        !h.isReady -> CreateGroupState.Empty
        else -> CreateGroupState.ShowData(h)
    }
}
