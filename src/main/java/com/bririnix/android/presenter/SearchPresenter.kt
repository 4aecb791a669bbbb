/*
 * Drives the search results screen: startSearch merges the query, local chats and users, a paged
 * server-wide event search, tags, a user search and observed chats into one SearchViewModel, and
 * subscribe forwards that model, group infos and per-row group and user loads to the view. The
 * query and offset processors are shared state: every new query resets the offset to 0, and a
 * later offset appends a further page of events instead of replacing the shown ones. Because the
 * model and group-info processors are BehaviorProcessors, a view that subscribes after a result
 * was produced still receives the latest one.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.chatslist.SearchResultsView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function7
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.Collections

class SearchPresenter(
        model: ChatRepository,
        val userSearchController: UserSearch
) : BasePresenter<SearchResultsView>(model), PeerNotifySettings {

    override fun subscribe() {
        viewSubscriptions += viewModelProcessor
                .subscribe(Consumer { view?.showModel(it) }, ThrowableLogger1)
        viewSubscriptions += groupInfoProcessor
                .subscribe(Consumer { view?.setGroupInfos(it) }, ThrowableLogger2)
        // Only consecutive requests with the same id are dropped, even if the position differs;
        // flatMap lets several loads run at once, and the view receives only the position.
        viewSubscriptions += groupLoadingProcessor
                .distinctUntilChanged(GroupIdExtractor)
                .flatMap { (id, position) -> model.getGroup2(id).map(PositionedGroupMapper(position)) }
                .subscribe(Consumer { view?.updateGroup(it.second) }, ThrowableLogger3)
        // Consecutive requests for the same numeric id are dropped before the model loads user
        // info.
        viewSubscriptions += userInfoLoadingRelay
                .distinctUntilChanged(UserIdExtractor)
                .subscribe { model.loadUserInfo(it.first, it.second) }
    }

    /**
     * Set after each event page: true when the page held fewer than 50 events; volatile so writes
     * from the search stream are seen by other threads.
     */
    @Volatile
    var isLoadingMore = false

    /**
     * True from the subscription to an event page request until that request succeeds or fails.
     */
    @Volatile
    var isSearching = false

    private val viewModelProcessor = BehaviorProcessor.create<SearchViewModel>()
    private val queryProcessor = PublishProcessor.create<String>()
    /**
     * Starts at 0 so the first query searches from the beginning; scan reads its current value to
     * decide between replacing and appending.
     */
    private val offsetProcessor = BehaviorProcessor.createDefault(0)
    private val groupLoadingProcessor = PublishProcessor.create<Pair<Long, Int>>()
    private val userInfoLoadingRelay = PublishRelay.create<Pair<String, Long>>()
    private val groupInfoProcessor = BehaviorProcessor.create<List<GroupInfo>>()

    fun startSearch(hideBlocked: Boolean) {
        val queryFlowable = queryProcessor
                .startWith("")
        val chatsFlowable = model.getChats()
                .map(HideDeletedMapper(hideBlocked))
        val usersFlowable = model.getUsers()
        val flowableEvents = queryFlowable
                .doOnNext {
                    // Runs before switchMap subscribes to offsetProcessor for this query, so the
                    // new query starts at offset 0 instead of an earlier query's offset.
                    offsetProcessor.onNext(0)
                }
                .switchMap { query ->
                    if (query.length < 3) Flowable.just(emptyList<Chat>())
                    else offsetProcessor
                            .switchMap { offset ->
                                model.searchEventsGlobal(query, offset)
                                        .doOnSuccess {
                                            // For example, a full page of 50 events sets it false,
                                            // while 49 sets it true.
                                            isLoadingMore = it.events.size < 50
                                        }
                                        .doOnSubscribe { isSearching = true }
                                        .doAfterTerminate { isSearching = false }
                                        .map(this::toChats)
                                        .toFlowable()
                                        .observeOn(AndroidSchedulers.mainThread())
                            }
                }
        val tagsFlowable = model.observeTags().map(TagsByIdMapper)
        val flowableChats = model.observeChats()
        val searchFlowable = queryFlowable
                .switchMap { userSearchController.searchFlowable(it, emptyList(), emptyList(), filterDeleted = hideBlocked) }
                .map(UsersExtractor)
        // Emits nothing until all seven sources have emitted once, then again whenever any of them
        // emits.
        val viewModelFlowable = Flowable.combineLatest(
                queryFlowable,
                chatsFlowable,
                usersFlowable,
                flowableEvents,
                tagsFlowable,
                searchFlowable,
                flowableChats,
                Function7 { query: String, chatList: List<Chat>, userList: List<User>, eventList: List<Chat>, tagMap: Map<Long, Tag>, globalUserList: List<User>, taskList: List<Chat> ->
                    val matchingTags = tagMap.filter { it.value.name.contains(query, true) }

                    // An empty query keeps every item; otherwise an item matches on its filterProp
                    // text, ignoring case, or on a tag whose name contains the query.
                    val filterByQuery = fun(item: SearchViewData): Boolean {
                        return if (query.isNotEmpty()) item.filterProp.contains(query, true) || (item to matchingTags).matchesItem(query)
                        else true
                    }
                    val updatedChats = chatList.map { SearchViewData(chat = it) }
                    val serverGroups = userList.map { SearchViewData(user = it) }
                    val serverEvents = eventList.map { SearchViewData(event = it) }
                    val clientConversations = (updatedChats + serverGroups).filter(filterByQuery)
                    val serverTasks = taskList.map { SearchViewData(chat = it) }.filter(filterByQuery)
                    // Global search users that already appear in the local user list or as the
                    // user of a local chat are left out.
                    val serverNonGroups = globalUserList
                            .filter { profile ->
                                serverGroups.none { it.user?.id == profile.id }
                            }
                            .filter { profile ->
                                updatedChats.none { it.chat?.user?.id == profile.id }
                            }
                            .map { SearchViewData(user = it) }
                    // Sections are ordered as sorted conversations, global users, tasks, then
                    // events; the counts let scan find the events at the tail.
                    SearchViewModel(clientConversations.sortedWith(ChatNameComparator()) + serverNonGroups + serverTasks + serverEvents,
                            tagMap, clientConversations.size, serverNonGroups.size, serverTasks.size, serverEvents.size)
                }
        ).scan { t1, t2 ->
            // further pages of events are appended to the events already shown
            if (offsetProcessor.value == 0) t2
            else {
                // Takes the event sections from the ends of the previous and the new model.
                val shown = t1.data.takeLast(t1.eventsCount)
                val page = t2.data.takeLast(t2.eventsCount)
                // If the new page is already the tail of what is shown (same objects), this
                // emission came from another source and appending would duplicate it. For example,
                // 50 shown events plus a new page of 20 give 70; a later tag change emits the same
                // 20 again, so 70 are kept.
                val samePage = shown.size >= page.size && shown.takeLast(page.size).zip(page).all { (a, b) -> a.event === b.event }
                val events = if (samePage) shown else shown + page
                // Replaces the new model's event section with the accumulated list and updates its
                // count.
                t2.copy(data = t2.data.dropLast(t2.eventsCount) + events, eventsCount = events.size)
            }
        }
        // Results flow into the behavior processors that subscribe forwards to the view.
        viewSubscriptions += viewModelFlowable.bindTo(viewModelProcessor)
        viewSubscriptions += model.getAllGroups().bindTo(groupInfoProcessor)
    }

    /**
     * Turns one page of found events into chats, mutating each event in place and resolving peers
     * from the users and groups sent with the page.
     */
    private fun toChats(eventsPage: EventsList): List<Chat> {
        val events = eventsPage.events
        val usersById = eventsPage.users.associateBy { it.id }
        val groupsById = eventsPage.groups.associateBy { it.id }
        val currentUser = model.getCurrentUser()
        return events
                .map {
                    // Own events are marked SENT with the current user as sender; for group peers,
                    // the next branch then replaces that sender with the lookup from the page's
                    // users.
                    if (it.senderId == userId) {
                        it.state = Event.EventState.SENT
                        it.sender = currentUser
                    }
                    // Group peers are looked up among the page's groups and all other peer types
                    // among its users; a missing id yields null.
                    when (it.peer.type) {
                        "group" -> {
                            it.sender = usersById[it.senderId]
                            Chat(it.peer, it, groupsById[it.peer.peerId])
                        }
                        else -> {
                            Chat(it.peer, it, usersById[it.peer.peerId])
                        }
                    }
                }
    }

    private fun Pair<SearchViewData, Map<Long, Tag>>.matchesItem(query: String): Boolean {
        // True when the item has any tag id among the map's keys, here the tags whose names
        // contain the query, or when filterProp contains the query, ignoring case.
        return !Collections.disjoint(first.tagIdsArray.toSet(), second.keys)
                || first.filterProp.contains(query, true)
    }

    fun onQueryChanged(query: String) {
        queryProcessor.onNext(query)
    }

    fun updateOffset(offset: Int) {
        // A value other than 0 makes scan append the page; 0 makes it replace the events.
        offsetProcessor.onNext(offset)
    }

    /**
     * Read from the model on every access.
     */
    override val notifyMode: NotifyMode get() = model.getNotifyMode()

    override fun setNotifyMode(leaderId: Long, position: Int) {
        // Queues a group load for leaderId; the position is passed back to the view once the group
        // arrives.
        groupLoadingProcessor.onNext(leaderId to position)
    }

    override fun setDisplayName(uniqueId: String, id: Long) {
        // Queues a user info load for this pair.
        userInfoLoadingRelay.accept(uniqueId to id)
    }
}
