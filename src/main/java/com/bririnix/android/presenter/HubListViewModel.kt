/*
 * Combines the repository's tags, the stored hub order, the search query and the cold-start
 * outcome into one hub view state, then renders that state on the attached view. subscribeHubs
 * feeds stateProcessor and subscribe2 renders from it, so a view that attaches later still gets
 * the latest state. selectHub reads that state before it reorders hubs. leaveHub leaves a team's
 * group or schedules a tag deletion.
 */
package com.bririnix.android.presenter

import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.store.HubListModel
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.hubs_list.HubListView
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class HubListViewModel(model: ChatRepository) : BasePresenter<HubListView>(model) {

    private val stateProcessor = BehaviorProcessor.create<HubViewState>()
    /**
     * Starts empty so combineLatest can emit before setQuery runs, and setQuery stores the query
     * trimmed.
     */
    private val queryProcessor = BehaviorProcessor.createDefault("")

    override fun subscribe2() {
        viewSubscriptions += stateProcessor.subscribe(
            {
                view?.renderState(it)
            },
            ::handleError
        )
    }

    fun hasEmptyQuery() = queryProcessor.value.isNullOrEmpty()

    fun subscribeHubs() {
        subscriptions += Flowable.combineLatest(
            model.observeTagList(),
            model.observeContactIds(),
            queryProcessor,
            model.observeColdStart(),
            ::computeStateFor
        )
            .subscribe(stateProcessor::onNext, stateProcessor::onError)
    }

    fun setQuery(query: String) {
        queryProcessor.onNext(query.trim())
    }

    // Moves a hub in the stored order when both positions are set and the target is in range.
    fun selectHub(from: Int, to: Int) {
        val stateValue = stateProcessor.value
        if (stateValue is HubViewState.HubDataState) {
            stateValue.hubList ?: return
            // -1 means an unset position, and only the target is checked against the list size.
            if (to != -1 && to < stateValue.hubList.size && from != -1) model.moveTag(from, to)
        }
    }

    fun leaveHub(hubModel: HubListModel) {
        val hub = hubModel.tag
        if (hub.isTeam) {
            viewSubscriptions += model.leaveGroup(hub.defaultGroupId)
                .doOnSubscribe { view?.showProgress2() }
                .doFinally { view?.hideProgress2() }
                .subscribe({}, ::handleError)
        } else {
            model.scheduleTagDeletion(hub.id)
        }
    }

    private companion object {

        // Keeps the valid hubs in the given order, then narrows them by the search query.
        fun computeStateFor(
            tags: List<HubListModel>,
            order: List<Long>,
            query: String,
            coldStartLoadingState: BriefOutcome
        ): HubViewState {
            // The order list decides the output: tags with ids 1, 2 and 3 and order [3, 9, 1] give
            // hubs 3 then 1, and invalid or unlisted tags are dropped.
            val hubList = tags
                .filter { it.tag.isValid }
                .associateBy { it.tag.id }
                .let { mapById -> order.mapNotNull { mapById[it] } }

            return when {
                // A failed cold start gives the loading state whatever the query is.
                coldStartLoadingState == FailedOutcome -> HubViewState.HubLoadingState
                query.isBlank() -> HubViewState.HubDataState(hubList)
                else -> {
                    // The match ignores case, so query "ab" keeps "Abc", and when nothing matches
                    // the empty state is returned instead of an empty list.
                    val filtered = hubList.filter { it.tag.name.contains(query, ignoreCase = true) }
                    if (filtered.isEmpty() && query.isNotBlank()) HubViewState.HubEmptyState
                    else HubViewState.HubDataState(filtered)
                }
            }
        }
    }

}
