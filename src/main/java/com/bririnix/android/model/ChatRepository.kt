package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.PendingEvent
import com.bririnix.android.data.Tag
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.groups.GroupsDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.users.UsersDataRepository
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.ImportContactsJob
import com.bririnix.android.model.store.HubListModel
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.bririnix.android.view.base.ViewEvent
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository(
    private val apiManager: ApiManager,
    private val dataBase: LocalDataStore,
    private val briefNavigator: Lazy<EventBus>,
    private val useqManager: Lazy<UpdateProcessor>,
    private val updateSubject: Lazy<FlowableProcessor<ViewEvent>>,
    private val jobGenerator: Lazy<BriefJobCreator>,
    private val tasksDataRepository: TasksDataRepository,
    private val groupsDataRepository: GroupsDataRepository,
    private val authDataRepository: AuthDataRepository,
    private val usersDataRepository: UsersDataRepository
) {

    /**
     * Serialized so that events can be posted from any thread. It is subscribed in init, so no
     * event is emitted before the sender is attached.
     */
    private val pendingEventsSubject: FlowableProcessor<PendingEvent> = PublishProcessor.create<PendingEvent>().toSerialized()
    /**
     * Caps how many requests run in parallel at the number of available cores.
     */
    private val maxConcurrency = Runtime.getRuntime().availableProcessors()
    /**
     * New subscribers immediately receive the latest outcome, which starts as ReadyOutcome.
     */
    private var chatsLoadedSubject: FlowableProcessor<BriefOutcome> = BehaviorProcessor.createDefault<BriefOutcome>(ReadyOutcome).toSerialized()
    private var loading = AtomicBoolean(false)
    private var busy = AtomicBoolean(false)
    private var retryCount = 0

    init {
        // Pending events are sent one after another
        pendingEventsSubject.onBackpressureBuffer()
                .concatMap { sendPendingEventFor(it) }
                .subscribe({ }, { Timber.e(it) })
    }

    private fun <T> identityTransformer(): (Single<T>) -> Single<T> = { it }

    fun getTagById(tagId: Long): Tag = dataBase.getTagByGroupId(tagId)

    fun fetchUpdates(chatId: Long): Single<UpdateContainer> = apiManager.fetchUpdates(getAuthToken(), chatId)

    private fun syncUpdatesState(): Completable = updatesState()
        .observeOn(Schedulers.io())
        .flatMapCompletable { state ->
            saveUpdatesState(state)
            // The state is saved synchronously on the io scheduler before this completes.
            Completable.complete()
        }

    private fun fetchUser(userId: Long): Single<User> = apiManager.addContact(getAuthToken(), userId)

    private fun getContactsAction(): (Subscription) -> Unit = {
        apiManager.getContacts(getAuthToken()).subscribeOn(Schedulers.io())
            .subscribe({
                dataBase.saveUsers(it)
            }, Timber::e)
    }

    /**
     * The local store is checked first. Otherwise this blocks the calling thread on a network
     * fetch, and it throws if that fetch yields no group.
     */
    private fun getGroup(id: Long): Group = dataBase.findGroup(id).blockingGet() ?: getGroupInfoFlow(id).map { it.group }.blockingGet()!!

    // Loads the chat list page by page until an empty page comes back, then marks the chats as loaded
    private fun loadMoreChats(): Completable {
        // Pages are requested strictly one after another, starting at index 0. The first empty
        // page ends the loop. If page 0 is already empty, no element reaches lastElement, so
        // setChatLoaded is never called.
        return Flowable.range(0, Int.MAX_VALUE)
            .map { it }
            .concatMap { apiManager.getChatList(getAuthToken(), it, isOnline()).toFlowable() }
            .takeWhile { it.chats.isNotEmpty() }
            .flatMap { chatsResponse ->
                dataBase.syncChats(chatsResponse)
                // Chats without a peer are skipped. With delayErrors set to true, one failing chat
                // does not stop the others, and any errors are reported after every chat has
                // finished. At most maxConcurrency chats load at once.
                Flowable.fromIterable(chatsResponse.chats)
                    .filter { it.peer != null }
                    .flatMapCompletable({
                        // The peer's stored data is deleted before its slice is loaded, so the
                        // fresh slice is not wiped afterwards.
                        deletePeer(it.peer!!).andThen(loadChatSliceFor(it.peer!!, it.readEventId))
                    }, true, maxConcurrency)
                    .andThen(
                        Flowable.fromIterable(chatsResponse.events)
                            .filter { it.replyToId != 0L }
                            .flatMapCompletable({ e ->
                                removeEventsFromPeer(e.peer, e.replyToId)
                            }, true, maxConcurrency)
                            .subscribeOn(Schedulers.io())
                            .andThen(Flowable.just(chatsResponse)))
            }
            .lastElement()
            .flatMapCompletable { Completable.fromAction { dataBase.setChatLoaded() } }
    }

    private fun loadUserInfo(userId: Long): Completable {
        return usersDataRepository.getUserInfoFromServer(getAuthToken(), userId)
            .doOnSuccess { user -> dataBase.syncUser(user) }
            .ignoreElement()
    }

    private fun loadUsersInfo(ids: List<Long>): Completable {
        // With delayErrors set to false, the first failed user request cancels the remaining ones.
        // Each user is synced as it arrives and saved again as one batch at the end. Responses
        // with a null user are left out of the batch.
        return Flowable.fromIterable(ids)
                .flatMap({ id -> usersDataRepository.getUserInfoFromServer(getAuthToken(), id).doOnSuccess { dataBase.syncUser(it) }.toFlowable() }, false, maxConcurrency)
                .filter { it.user != null }
                .map { it.user!! }
                .toList()
                .map { userList -> dataBase.saveGroupsUsersTags(emptyList(), userList, emptyList()) }
                .ignoreElement()
    }

    private fun loadContacts(): Completable {
        return apiManager.getContacts(getAuthToken())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { contacts ->
                    dataBase.saveUsers(contacts)
                    // The clean-start flag is set only after the contacts are saved. Once it is
                    // set, observeContacts stops fetching contacts on subscribe.
                    dataBase.setContactsCleanStart()
                }.ignoreElement()
    }

    // Retries the source after each error, waiting a little longer every time
    private fun <T> retryTransformer(): (Single<T>) -> Single<T> = {
        it.retryWhen { errors ->
            errors.zipWith(Flowable.range(1, 6), BiFunction { _: Throwable, attempt: Int -> attempt })
                .flatMap { attempt -> Flowable.timer(attempt.toLong(), TimeUnit.SECONDS) }
                .observeOn(Schedulers.io())
        }
    }

    fun isDataLoaded() = dataBase.isLoggedIn()

    fun observeDataLoaded() = dataBase.observeLoaded()

    fun getUserById2(id: Long): User? = dataBase.getUser(id).orElse(null)

    fun hasUser(id: Long) = dataBase.isTeamTag(id)

    fun observeContacts(): Flowable<List<User>> {
        var contactsObservable = dataBase.observeUsers()
        val isContactsLoadedToDB = dataBase.isContactsCleanStart

        if (!isContactsLoadedToDB) {
            // Until the flag is set, every new subscriber triggers its own contacts request. That
            // request is subscribed separately and is not cancelled when the subscriber leaves.
            contactsObservable = contactsObservable.doOnSubscribe(getContactsAction())
        }
        return contactsObservable
    }

    fun observeContactIds(): Flowable<List<Long>> {

        return dataBase.observeTagIds()
    }

    fun observeTagList(): Flowable<List<HubListModel>> {
        return dataBase.getTagList()
            .doOnSubscribe { syncHubs().subscribeOnIoForErrors() }
    }

    fun observeTags(): Flowable<List<Tag>> {
        return dataBase.tags
    }

    fun observeTagsSorted(): Flowable<List<Tag>> = dataBase.sortedTags

    fun scheduleImportContacts() {
        (jobGenerator.get().create(ImportContactsJob::class.java.canonicalName!!) as ImportContactsJob).scheduleJob()
    }

    private fun observeGroupInfo(id: Long): Flowable<GroupInfo> {
        return apiManager.getGroupInfo(getAuthToken(), id)
            .compose(identityTransformer<GroupInfo>())
            .onErrorResumeNext(Function<Throwable, SingleSource<out GroupInfo>> { e ->
                if (e is ServerError && e.errorCode == ServerError.ErrorCode.ErrGroupNotFound) {
                    // A missing group on the server becomes deleted-group info, and that info is
                    // still saved and watched. Any other error is passed on unchanged.
                    Single.just(GroupInfo.createDeletedGroupInfo(id, dataBase.getGroup(id)))
                } else {
                    Single.error<GroupInfo>(e)
                }
            })
            .flatMapPublisher { groupInfo ->
                dataBase.saveGroupInfo(groupInfo)
                        .andThen(dataBase.watchGroupInfo(id))
            }
    }

    private fun fetchGroupInfo(groupId: Long): Single<GroupInfo> {
        return apiManager.getGroupInfo(getAuthToken(), groupId)
            .compose(identityTransformer<GroupInfo>())
            .onErrorResumeNext(Function<Throwable, SingleSource<out GroupInfo>> { e ->
                if (e is ServerError && e.errorCode == ServerError.ErrorCode.ErrGroupNotFound) {
                    // A group row is created first so that createDeletedGroupInfo gets a stored
                    // group rather than null.
                    if (dataBase.getGroup(groupId) == null) {
                        dataBase.createGroup(groupId)
                    }
                    Single.just(GroupInfo.createDeletedGroupInfo(groupId, dataBase.getGroup(groupId)))
                } else {
                    Single.error<GroupInfo>(e)
                }
            }).doOnSuccess { groupInfo -> dataBase.updateGroupInfoAsync(groupInfo) }
    }

    /**
     * This runs on the calling thread. The stored data and updates state are reset before
     * loadData, so loading starts from an empty state.
     */
    fun initColdStart() {
        Timber.c("Cold start has been initiated")
        retryCount = 0
        briefNavigator.get().navigateOnColdStart()
        dataBase.resetToColdStart()
        saveUpdatesState(UpdatesState())
        loadData()
    }

    fun startColdStartAsync() {
        // Runs the cold start off the caller's thread.
        Completable.fromAction { initColdStart() }.subscribeOnIoForErrors()
    }

    fun syncContactStatuses() {
        apiManager
            .contactStatuses(getAuthToken())
            .flatMapPublisher { Flowable.fromIterable(it) }
            .map { it.status }
            .toList()
            .doOnSuccess { dataBase.updateUserStatuses(it) }
            .ignoreElement()
            .subscribeOnIoForErrors()
    }

    companion object
}
