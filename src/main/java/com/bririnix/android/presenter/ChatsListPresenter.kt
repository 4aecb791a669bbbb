/*
 * Presents the chat list by combining chats and tags from ChatRepository with the cold-start
 * outcome into a HubListState, which the view renders and which also refreshes the cached chat
 * list. Typing events arrive over EventBus on the main thread and mark the matching chat; a
 * delayed stream removes that mark four seconds later. Group and user info loads requested through
 * the PeerNotifySettings overrides are deduplicated before they reach the model. subscribe2 wires
 * the view-bound streams and registers with the bus, loadChats feeds the processors so that any
 * state appears, and detachView unregisters.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.data.UpdateEventAction
import com.bririnix.android.data.User
import com.bririnix.android.isValidList
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.chatslist.ChatListView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class ChatsListPresenter(model: ChatRepository, private val eventBus: EventBus): BasePresenter<ChatListView>(model), PeerNotifySettings {

    /**
     * Each item holds a chat and the display name that started typing; it is replayed after the
     * delay so that name can be removed again.
     */
    private val typingSubject: PublishSubject<Pair<Chat, String>> = PublishSubject.create()

    /**
     * Last loaded chats, replaced only by a LoadedHubListState, so an EmptyHubListState leaves the
     * old list in place for typing lookups and previews.
     */
    private var chats:  List<Chat> = emptyList()

    /**
     * The JVM name keeps this getter from clashing with the explicit getChatsAndTagsSubject method
     * below, which would otherwise have the same signature.
     */
    @get:JvmName("chatsAndTagsProcessor")
    protected val chatsAndTagsSubject: BehaviorProcessor<Pair<List<Chat>, List<Tag>>> = BehaviorProcessor.create()

    private val groupInfoSubject: BehaviorProcessor<List<GroupInfo>> = BehaviorProcessor.create()

    /**
     * Pairs of group id and list position.
     */
    private val groupLoadingProcessor = PublishProcessor.create<Pair<Long, Int>>()

    /**
     * Pairs of unique id and timestamp; the deduplication in subscribe2 is keyed on the timestamp.
     */
    private val userInfoLoadingRelay: PublishRelay<Pair<String, Long>> = PublishRelay.create()

    private val userSubject: BehaviorProcessor<User> = BehaviorProcessor.create()

    /**
     * A behavior processor, so a subscriber that arrives late still gets the latest state.
     */
    protected val stateProcessor = BehaviorProcessor.create<HubListState>()

    /**
     * Always true here; canLoadMore is open, so subclasses can change what loadChats passes to
     * observeChats.
     */
    private val canLoadMoreFlag: Boolean = true

    /**
     * The view-bound subscriptions, released on detachView.
     */
    private val disposables get() = viewSubscriptions

    /**
     * The data subscriptions, kept until clearSubscriptions.
     */
    private val dataDisposables get() = subscriptions

    override fun subscribe2() {
        // The guard avoids a second registration, which EventBus rejects with an exception if
        // subscribe2 runs again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        disposables += groupInfoSubject
                .subscribe(
                    { group ->
                        view?.setGroupInfos(group)
                    },
                    Timber::e)

        // typing indicator is cleared again after a delay
        disposables += typingSubject
                .delay(4L, TimeUnit.SECONDS,
                        Schedulers.computation())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val peerToUnsubscribe = it.first
                            val userDisplayName = it.second
                            // The chat is looked up again by id, since chats may have been
                            // replaced during the delay; if it is gone, nothing is cleared.
                            var indx =
                                    chats.indexOfFirst { it.id == peerToUnsubscribe.id }
                            if (indx != -1) {
                                chats[indx].removeUserAction(userDisplayName)
                                view?.insertChat(indx, chats[indx])
                            }
                        },
                        { Timber.e(it) })


        // distinct remembers every group id seen while this subscription lives, so a second
        // request for id 7 at another position is dropped until the view detaches.
        disposables += groupLoadingProcessor
                .distinct { it.first }
                .flatMap { groupInfo ->
                    val pos = groupInfo.second
                    model.getGroupInfo(groupInfo.first)
                            .map { it to pos }
                }
                .subscribe(
                        { groupInfo ->
                            view?.updateGroup(groupInfo.second)
                        },
                        Timber::e)



        // Deduplicated on the timestamp, not the id: two ids sent with timestamp 100 load only the
        // first.
        disposables += userInfoLoadingRelay
                .distinct { it.second }
                .subscribe(
                        { settings ->
                            model.loadUserInfo(settings.first, settings.second)
                        },
                        Timber::e)



        disposables += stateProcessor
                .subscribe({ state ->
                    if (state is HubListState.LoadedHubListState) {
                        chats = state.chats
                    }

                    view?.showLoadResult(state)
                }, Timber::e)

    }



    override fun detachView() {

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        super.detachView()
    }

    fun getPreviewChats(): List<Chat> {
        // Returns at most the first three chats (two chats give both) as a view over the cached
        // list, not a copy.
        return chats.subList(0, Math.min(3, chats.size))
    }

    protected fun getStateSubject(): BehaviorProcessor<HubListState> {
        return stateProcessor
    }

    protected fun getChatsAndTagsSubject(): BehaviorProcessor<Pair<List<Chat>, List<Tag>>> {
        return chatsAndTagsSubject
    }

    open fun canLoadMore(): Boolean {
        return canLoadMoreFlag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onMessageEvent(updateEventAction: UpdateEventAction) {
        // Only "ActionEventTyping" is handled; every other action is ignored.
        val action = updateEventAction.action.component1()
        when (action) {
            "ActionEventTyping" -> {
                val peer = updateEventAction.peer


                var indx = chats.indexOfFirst { it.id == peer.uniquePeerId }
                var chat: Chat

                if (indx != -1) {
                    chat = chats[indx]
                    // If the user is unknown, the chat is left unchanged and no clearing is
                    // scheduled.
                    val user = model.getUserById2(updateEventAction.userId)
                    if (user != null) {
                        chat.addUserAction(user.displayName)
                        view?.insertChat(indx, chat)
                        typingSubject.onNext(Pair(chat, user.displayName))
                    }
                }
            }
        }
    }

    fun isConnected(): Boolean {
        return model.isOnline()
    }

    // Combines chats and tags; with withSelf set, chats of deleted users are dropped
    // and the self chat is put first.
    open fun loadChats(withSelf: Boolean) {
        // combineLatest emits only after both chats and tags have emitted; if either list fails
        // isValidList, an empty pair is emitted.
        dataDisposables += Flowable.combineLatest(
                model.observeChats(true, canLoadMore()),
                model.observeTags(),
                BiFunction<List<Chat>, List<Tag>, Pair<List<Chat>, List<Tag>>> { c, t ->
                    if (isValidList(c) && isValidList(t)) {
                        if (withSelf) {
                            // Deleted users are filtered out before the move, so a self chat whose
                            // user is deleted is dropped and then rebuilt by moveSelfToTop.
                            moveSelfToTop(c.filter { it.user?.isDeleted != true }) to t
                        } else {
                            c to t
                        }
                    } else {
                        emptyList<Chat>() to emptyList<Tag>()
                    }
                })
                .bindTo(chatsAndTagsSubject)
        dataDisposables += model.getAllGroups().bindTo(groupInfoSubject)
        dataDisposables += model.getMe().bindTo(userSubject)
        // Reads back from chatsAndTagsSubject, so no state is built until chats, tags and a
        // cold-start outcome have all arrived.
        dataDisposables += Flowable.combineLatest(
                chatsAndTagsSubject,
                model.observeColdStart(),
                BiFunction<Pair<List<Chat>, List<Tag>>, BriefOutcome, HubListState> { (c, t), coldStartLoadingState ->
                    buildState(c, t, coldStartLoadingState)
                })
                .bindTo(stateProcessor)
    }

    override val notifyMode: NotifyMode get() {
        return model.getNotifyMode()
    }

    override fun setNotifyMode(id: Long, pos: Int) {
        // Queues a group info load for this id and position; nothing here changes a notify mode.
        groupLoadingProcessor.onNext(Pair<Long, Int>(id, pos))
    }

    override fun setDisplayName(uniqueId: String, ts: Long) {
        // Queues a user info load; the relay subscription calls model.loadUserInfo.
        userInfoLoadingRelay.accept(Pair<String, Long>(uniqueId, ts))
    }

    protected fun buildState(chats: List<Chat>,
                             hubs: List<Tag>,
                             coldStartLoadingState: BriefOutcome): HubListState {
        var state: HubListState = HubListState.EmptyHubListState

        // Only FailedOutcome gives the empty state; any other outcome gives a loaded state, even
        // with empty lists.
        if (coldStartLoadingState == FailedOutcome) {

            state = HubListState.EmptyHubListState
        } else {
            state = HubListState.LoadedHubListState(chats, hubs)
        }

        return state
    }

    private fun moveSelfToTop(list: List<Chat>): List<Chat> {
        val selfIndex: Int = list.indexOfFirst { it.isSelf }

        val copy = ArrayList(list)

        if (selfIndex == -1) {
            // When no self chat exists, a new one is built from userId and the current user and
            // put first.
            copy.add(
                    0,
                    Chat(Peer.createPeer(userId, "user"),
                            null,
                            model.getCurrentUser()))
        } else {
            // The existing self chat moves to the front and the rest keep their order, so [A,
            // Self, B] becomes [Self, A, B]; only the copy is changed.
            val selfPeer = copy[selfIndex]
            copy.removeAt(selfIndex)

            copy.add(
                    0,
                    selfPeer)
        }
        return copy
    }
}
