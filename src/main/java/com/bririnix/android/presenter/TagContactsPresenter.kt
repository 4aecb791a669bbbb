/*
 * Shows contacts for one tag and lets the user choose which contacts carry it. load combines the
 * contact and tag streams into a UserListViewModel and pushes it into dataSubject, which replays
 * the latest model to the view attached in subscribe2. Search results built from the query text
 * and the contact list replace only the users in a copy of that model. applySelection compares the
 * selected ids with the users currently shown, then adds unknown users and adds or removes the tag
 * on each contact. load must run first so that selectedTagId is set.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.tag_contacts.TagContactsView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

class TagContactsPresenter(private val userSearchController: UserSearch, model: ChatRepository) :
  BaseMediaPresenter<TagContactsView>(model) {
  /**
   * A BehaviorProcessor keeps the latest model, so a view attached later and applySelection both
   * see the current list.
   */
  private val dataSubject = BehaviorProcessor.create<UserListViewModel>()
  private var selectedTagId = 0L
  private val selfUserRelay = BehaviorRelay.create<User>()
  private val queryProcessor = PublishProcessor.create<String>()
  /**
   * Holds the unfiltered combined data, while dataSubject may hold a search-filtered copy. reload
   * and an empty query restore this one.
   */
  private var viewModel = UserListViewModel()

  /** Subscribe to both change streams */
  fun load(tagId: Long) {
    selectedTagId = tagId

    subscriptions += model.getMe().subscribe(selfUserRelay::accept)
    subscriptions += Flowable.combineLatest(model.observeContacts(), model.observeTags(),
        BiFunction<List<User>, List<Tag>, UserListViewModel> { contacts, hubs ->
          viewModel = UserListViewModel(contacts, hubs)
          viewModel
        }).subscribe(dataSubject::onNext, dataSubject::onError)
  }

  /** Trigger reloading of the full data */
  override fun reload() {
    dataSubject.onNext(viewModel)
  }

  fun onQueryChanged(newQuery: String) {
    queryProcessor.onNext(newQuery)
  }

  /** Update whether all the received users are as selected or not */
  fun applySelection(selectedUserIds: List<Long>) {
    dataSubject.value?.let {
      val hubId = selectedTagId
      // If the model has no user list, nothing changes and the keyboard stays open.
      val users = it.users ?: return
      val userIds = users.map { it.id }
      // For example, with selected ids [1, 5] and shown users [1, 2], id 5 is scheduled for
      // adding, user 1 gains the tag and user 2 loses it if it had it.
      val toAdd = selectedUserIds.filter { !userIds.contains(it) }
      if (toAdd.isNotEmpty()) {
        // Add and tag contacts
        model.scheduleAddAndTagContacts(remoteUserIds = toAdd, tagId = hubId)
      }

      // Add the group to every selected user
      users.filter { selectedUserIds.contains(it.id) }.forEach {
        val tags = it.tagIdsArray.toMutableSet()
        // Set.add returns false when the tag is already present, so setTags is called only when
        // the tags change.
        if (tags.add(hubId)) model.setTags(contactUid = it.uniquePeerId, remoteTagIds = tags.toList())
      }
      // Remove the group from the non selected users
      (users - users.filter { selectedUserIds.contains(it.id) }).forEach {
        val tags = it.tagIdsArray.toMutableList()
        if (tags.remove(hubId)) model.setTags(contactUid = it.uniquePeerId, remoteTagIds = tags)
      }

      view?.hideKeyboard()
    }
  }

  override fun subscribe2() {
    viewSubscriptions += dataSubject.subscribe({
      view?.showContactsAndTags(it.users, it.hubs)
    }, this::onErrorAction)

    // switchMap drops a running search when a new query or contact list arrives. onErrorReturnItem
    // keeps search alive on a contact error, and distinctUntilChanged skips identical contact
    // lists.
    val searchSource = Flowable.combineLatest(queryProcessor,
        model.observeContacts().onErrorReturnItem(emptyList()).distinctUntilChanged(),
        BiFunction<String, List<User>, Pair<String, List<User>>> { query, contacts ->
          query to contacts
        }).switchMap(Function { (query, contacts) ->
      userSearchController.searchFlowable(query, contacts, viewModel.hubs)
    })

    viewSubscriptions += searchSource.subscribe({ searchResult ->
      when (searchResult) {
        SearchResult.EmptyQuery -> {
          view?.showEmptyState()
          dataSubject.onNext(viewModel)
        }

        is SearchResult.NoResults -> {
          setEnabled(searchResult.wasRemote)
          view?.setLoading(searchResult.canSearchRemote)
        }

        is SearchResult.Results -> {
          setEnabled(searchResult.remote)
          // Only users are replaced, so the tag list from the last full load stays in place.
          dataSubject.onNext(viewModel.copy(users = searchResult.users))
        }
      }
    }, this::onErrorAction)
  }
}
