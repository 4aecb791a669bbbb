/*
 * Drives a contact-and-tag picker for a new broadcast. observeModel loads the first combined
 * contacts and tags list into a cached state, and subscribe sends that state and search results to
 * the view. Queries go through a processor whose switchMap drops an unfinished earlier search when
 * a new query arrives. dataSubject keeps its latest list, so a view that subscribes later still
 * receives it, and publishState re-emits the cached state on demand.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.new_broadcast.NewBroadcastContract
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

class NewBroadcastPresenter(
    val userSearchController: UserSearch,
    model: ChatRepository
) : BaseMediaPresenter<NewBroadcastContract>(model) {

    private val selfUserRelay = BehaviorRelay.create<User>()
    private val dataSubject = BehaviorProcessor.create<UserListViewModel>()
    private val querySubject = BehaviorProcessor.create<String>()

    /**
     * The full list that searches filter and that empty queries restore.
     */
    private var state = UserListViewModel()

    override fun subscribe() {
        viewSubscriptions += dataSubject.subscribe({
            view?.showContactsAndTags(it.users, it.hubs)
        }, this::onErrorAction)

        viewSubscriptions += querySubject.switchMap {
            // Each search reads state when its query arrives, so a query sent before observeModel
            // emits searches the default state.
            userSearchController.searchFlowable(it, state.users, state.hubs)
        }.subscribe({ result ->
            when (result) {
                is SearchResult.NoResults -> {
                    setEnabled(result.wasRemote)
                    view?.setLoading(result.canSearchRemote)
                }
                is SearchResult.Results -> {
                    setEnabled(result.remote)
                    // Only users are replaced by the matches; hubs stay as they are in the cached
                    // state.
                    dataSubject.onNext(
                        state.copy(
                            users = result.users.filter { it.canBeAddedToChat() }
                        )
                    )
                }
                SearchResult.EmptyQuery -> {
                    view?.showEmptyState()
                    dataSubject.onNext(state)
                }
            }
        }, this::onErrorAction)
    }

    fun observeModel() {
        subscriptions += model.getMe().subscribe(selfUserRelay::accept)

        // Because of take(1), later contact or tag changes update neither state nor the view.
        subscriptions += Flowable.combineLatest(
            model.observeContacts(),
            model.observeTags(),
            BiFunction<List<User>, List<Tag>, UserListViewModel> { users, tags ->
                state = UserListViewModel(users.filter {
                    it.canBeAddedToChat()
                }, tags)
                state
            }
        ).take(1).subscribe(dataSubject::onNext, dataSubject::onError)
    }

    fun onStop() {}

    fun publishState() {
        dataSubject.onNext(state)
    }

    fun search(query: String) {
        querySubject.onNext(query)
    }
}
