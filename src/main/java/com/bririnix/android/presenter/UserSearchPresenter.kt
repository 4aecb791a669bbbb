/*
 * Keeps a cached list of contacts that can be added to a chat, plus tags, and turns search queries
 * into view updates. observeUsers loads that list once into dataSubject. subscribe2 forwards each
 * dataSubject value to the view and runs each query through the search controller against the
 * cached list.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.new_chat.NewChatView
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.MulticastProcessor
import timber.log.Timber

class UserSearchPresenter(
    val userSearchController: UserSearch,
    model: ChatRepository
) :
    BasePresenter<NewChatView>(model) {

    /**
     * Latest user from getMe, read by getSelfUsername.
     */
    private val selfUserSubject: BehaviorProcessor<User> = BehaviorProcessor.create()
    /**
     * Being a BehaviorProcessor, it replays the last list to each new view subscription.
     */
    private val dataSubject: BehaviorProcessor<UserListViewModel> = BehaviorProcessor.create()
    // A MulticastProcessor only accepts items once it has been started
    private val querySubject = MulticastProcessor.create<String>().apply { start() }
    /**
     * Searches run against this list, and an empty query shows it again.
     */
    private var userList: UserListViewModel = UserListViewModel()
    val isReady: Boolean
        get() = ready
    /**
     * Starts true and is overwritten by each NoResults or Results outcome.
     */
    private var ready = true

    override fun subscribe2() {
        viewSubscriptions += dataSubject
            .subscribe(Consumer { n -> view?.showUsersAndTags(n.users, n.hubs) }, this::onErrorAction)

        // switchMap drops the running search when a new query arrives, so stale results never
        // replace newer ones.
        viewSubscriptions += querySubject
            .switchMap { query ->
                userSearchController.searchFlowable(
                    query,
                    userList.users,
                    userList.hubs
                )
            }
            .subscribe(Consumer { result ->
                when (result) {
                    SearchResult.EmptyQuery -> {
                        dataSubject.offer(userList)
                    }

                    is SearchResult.NoResults -> {
                        ready = result.canSearchRemote
                        view?.showLoading(result.wasRemote)
                    }

                    is SearchResult.Results -> {
                        // Users from the results are filtered by canBeAddedToChat again, while the
                        // hubs stay as cached.
                        ready = result.remote
                        dataSubject.offer(
                            userList.copy(users = result.users.filter { it.canBeAddedToChat() })
                        )
                    }
                }
            }, this::onErrorAction)
    }

    fun getSelfUsername(): String {
        // Returns an empty string while no self user has arrived or it is not valid.
        return selfUserSubject.value?.takeIf { it.isValid }?.username ?: ""
    }

    fun observeUsers() {
        subscriptions += model
            .getMe()
            .subscribe(
                Consumer {
                    selfUserSubject.offer(it)
                },
                Timber::e
            )
        // take(1) means only the first combined emission sets userList, so later contact or tag
        // changes need another observeUsers call.
        subscriptions += Flowable.combineLatest(
            model.observeContacts(),
            model.observeTags(),
            BiFunction<List<User>, List<Tag>, UserListViewModel> { users, tags ->
                userList = UserListViewModel(users.filter { it.canBeAddedToChat() }, tags)
                userList
            })
            .take(1L)
            .subscribe(dataSubject::onNext, dataSubject::onError)
    }

    fun pushUserList() {
        dataSubject.offer(userList)
    }

    fun canCreateChat(): Boolean {
        // Chat creation is allowed only while model flag 4 is not set.
        return !model.isFlagSet(4)
    }

    fun reload() {
        model.scheduleImportContacts()
    }

    fun hideChatOptions() {
        model.trimCache(4)
    }

    fun onStop() {
    }

    fun search(query: String) {
        querySubject.offer(query)
    }
}
