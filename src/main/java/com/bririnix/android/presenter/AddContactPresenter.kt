/*
 * Runs a debounced user search for adding contacts and saves either one contact or a selection of
 * user ids. Typed queries go through setQuery into a relay, which subscribe turns into searches
 * whose results go to the view. Those results are filtered against the ids cached by
 * loadContactIds, so that method should run first for the filtering to take effect. Each save
 * shows progress while running, hides it on completion or error, and logs an analytics event for
 * success or failure.
 */
package com.bririnix.android.presenter

import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Contact
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.add_contact.AddContactView
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class AddContactPresenter(
    model: ChatRepository,
    private val userSearchController: UserSearch,
    private val analyticsWrapper: Lazy<AnalyticsWrapper>
) : BasePresenter<AddContactView>(model) {

    /**
     * Holds the latest set of contact ids for filtering; while nothing has been emitted its value
     * is null, which orEmpty treats as no contacts, so no results are filtered out.
     */
    private val contactListSubject = BehaviorProcessor.create<Set<Long>>()
    /**
     * Carries raw query strings from setQuery; it has no initial value, so nothing is searched
     * until the first query arrives.
     */
    private val trigger = PublishRelay.create<String>()

    override fun subscribe() {
        // Only the last query after 300 ms of quiet is searched, so typing "a" then "ab" quickly
        // runs a single search for "ab". switchMap drops a running search when a newer query
        // arrives, which keeps stale results off the screen.
        viewSubscriptions += trigger.toFlowable(BackpressureStrategy.BUFFER)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { query ->
                userSearchController.searchFlowable(query, emptyList(), emptyList())
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
            }
            .subscribe { result ->
                when (result) {
                    is SearchResult.Results -> {
                        // Users that are already contacts are left out of the results
                        view?.showContacts(result.users.filter { it.id !in contactListSubject.value.orEmpty() })
                    }
                    else -> view?.showError()
                }
            }
    }

    /**
     * Keeps the id set in step with the contact list, so contacts added later are filtered out of
     * subsequent searches.
     */
    fun loadContactIds() {
        subscriptions += model.observeContacts()
            .map { it.map { it.id }.toSet() }
            .subscribeWithProcessor(contactListSubject)
    }

    fun addContact(contact: Contact) {
        viewSubscriptions += model.createContact(contact)
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.hideProgress()
            }
            .subscribe({
                analyticsWrapper.get().logEvent(48, 1006)
                view?.onSaveSuccess(it)
            }, {
                analyticsWrapper.get().logEvent(49, 1006)
                onErrorAction(it)
            })
    }

    fun setQuery(query: CharSequence) {
        trigger.accept(query.toString())
    }

    fun addContacts(selectedIds: List<Long>) {
        viewSubscriptions += model.addContactsByUserIds(selectedIds)
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.hideProgress()
            }
            .subscribe({ users ->
                analyticsWrapper.get().logEvent(48, 1006)
                // A single selection reports the created user back to the view. Larger selections
                // call the no-argument success callback instead.
                if (selectedIds.size == 1) {
                    view?.onSaveSuccess(users.first())
                } else {
                    view?.onSaveSuccess()
                }
            }, {
                analyticsWrapper.get().logEvent(49, 1006)
                onErrorAction(it)
            })
    }
}
