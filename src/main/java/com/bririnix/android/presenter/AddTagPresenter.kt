/*
 * Shows a searchable list of contacts that can be added, together with tags, and creates plain
 * tags or team tags. loadUsersAndTags puts the filtered contacts and tags into a processor that
 * keeps the latest value. subscribe combines that value with the latest query, which starts out
 * empty. switchMap drops any search still running when a newer query or list arrives. Tag creation
 * runs on the IO scheduler and hands the new id to the view on the main thread.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.add_tag.HubIdListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class AddTagPresenter(private val userSearchController: UserSearch,
                      private val reviewManager: ReviewManager,
                      model: ChatRepository) : BaseMediaPresenter<HubIdListener>(model) {

    /**
     * Keeps the latest contacts-and-tags pair, so the results still reach a view that subscribes
     * after loading. No results are shown until this processor has a value.
     */
    private val userTagResults = BehaviorProcessor.create<Pair<List<User>, List<Tag>>>()
    /**
     * Holds no past value, which is why subscribe prepends an empty query so a list appears before
     * the user types.
     */
    private val queryEvents = PublishProcessor.create<String>()

    override fun subscribe() {
        viewSubscriptions += Flowable
                .combineLatest(queryEvents.startWith(""), userTagResults, BiFunction { query: String, pair: Pair<List<User>, List<Tag>> ->
                    Triple(query, pair.first, pair.second)
                })
                .switchMap { (query, users, tags) -> searchUsersAndTags(query, users, tags) }
                .subscribe { (results, tags) ->
                    when (results) {
                        is SearchResult.NoResults -> view?.setLoading(true)
                        SearchResult.EmptyQuery -> {}
                        is SearchResult.Results -> {
                            view?.showEmptyState()
                            view?.showContactsAndTags(results.users, tags)
                        }
                    }
                }
    }

    fun loadUsersAndTags() {
        // Contacts are filtered by canBeAddedToChat, but tags pass through unchanged. A new
        // emission from either source emits a fresh pair.
        subscriptions += subscribeWithProcessor(Flowable.combineLatest(model.observeContacts(), model.observeTags(), BiFunction { users: List<User>, tags: List<Tag> ->
            users.filter { it.canBeAddedToChat() } to tags
        }), userTagResults)
    }

    private fun searchUsersAndTags(s: String, users: List<User>, tags: List<Tag>) : Flowable<Pair<SearchResult, List<Tag>>> {
        // An empty query or a bare "@" lists every user without searching
        val trimmed = s.removePrefix("@")
        // For example, "@" trims to empty and lists all users, while "@al" is searched as the
        // untrimmed "@al".
        return if (trimmed.isEmpty()) Flowable.just(SearchResult.Results(users, true) to tags) else userSearchController.searchFlowable(s, users, tags).map { it to tags }
    }

    fun createTag(name: String) {
        viewSubscriptions += model.createTag(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress2() }
                .doOnSuccess { view?.hideProgress2() }
                .subscribe({ view?.onIdSelected(it) }, this::onErrorAction)
    }

    fun createTeamTag(name: String, userIds: List<Long>) {
        viewSubscriptions += model.createTeam(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress2() }
                .doOnSuccess { view?.hideProgress2() }
                .subscribe({
                    // A created team may come back empty. Then only the progress is hidden, and no
                    // members are added and no id is selected.
                    val tag = it.orElse(null)
                    if (tag != null) {
                        reviewManager.evaluateRequest()
                        // Members join the team's default group rather than the tag id that is
                        // passed to the view.
                        model.addMembers(tag.defaultGroupId, userIds)
                        view?.onIdSelected(tag.id)
                    }
                }, this::onErrorAction)
    }

    fun onQueryChanged(query: CharSequence) {
        // Each call emits a new query, so switchMap cancels the previous search.
        queryEvents.onNext(query.toString())
    }

}
