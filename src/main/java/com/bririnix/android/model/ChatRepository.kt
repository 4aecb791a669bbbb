/*
 * Sits between the app's screens and its two data sources: it reads and writes LocalDataStore,
 * calls ApiManager and the auth, group, task and user repositories, and hands slower changes to
 * background jobs that BriefJobCreator creates. On a cold start, initColdStart resets the store
 * and calls loadData, which runs the missing loaders (updates state, self user, contacts, chats,
 * tasks, hubs) together and reports progress through chatsLoadedSubject, read by observeColdStart.
 * Outgoing events are stored first and then pushed into pendingEventsSubject; the init block
 * drains that queue one event at a time through sendPendingEvent, which schedules SendEventJob or
 * ForwardEventsJob when a send fails. Server replies are applied through UpdateProcessor
 * (handleUpdate, processOnWorker, unpackContainer). The loading and busy flags stop loadData and
 * syncUpdates from overlapping with themselves.
 */
package com.bririnix.android.model

import android.annotation.SuppressLint
import android.net.Uri
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.ListUtils
import com.bririnix.android.ResponsePacket
import com.bririnix.android.data.AffectedHistory
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Contact
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.ForwardPendingEvent
import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Media
import com.bririnix.android.data.MediaPendingEvent
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.PendingEvent
import com.bririnix.android.data.Position
import com.bririnix.android.data.RegData
import com.bririnix.android.data.Role
import com.bririnix.android.data.Run
import com.bririnix.android.data.Sign
import com.bririnix.android.data.SimplePendingEvent
import com.bririnix.android.data.Size
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.TasksList
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateActionsMoved
import com.bririnix.android.data.UpdateChatDeleted
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateEventId
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateEventsDeleted
import com.bririnix.android.data.UpdateGroupInfo
import com.bririnix.android.data.UpdateGroupRoles
import com.bririnix.android.data.UpdateTagsMoved
import com.bririnix.android.data.UpdateWithUseq
import com.bririnix.android.data.UpdatesList
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.data.UserSettings
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.auth.Email
import com.bririnix.android.data.auth.Phone
import com.bririnix.android.data.groups.GroupsDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.tasks.TasksListResult
import com.bririnix.android.data.tasks.TasksOrderResult
import com.bririnix.android.data.tasks.TasksSortResult
import com.bririnix.android.data.users.UsersDataRepository
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.ServerError.ErrorCode.ErrUpdatesStateInvalid
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.mapper.toTag
import com.bririnix.android.model.jobs.AddAndTagContactJob
import com.bririnix.android.model.jobs.AddCollaboratorsJob
import com.bririnix.android.model.jobs.AddContactJob
import com.bririnix.android.model.jobs.ArchiveChatJob
import com.bririnix.android.model.jobs.ChangeContactNameJob
import com.bririnix.android.model.jobs.ChangeGroupTitleJob
import com.bririnix.android.model.jobs.ChangeProfileNameJob
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.model.jobs.ChangeUsernameJob
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.model.jobs.DeleteActionJob
import com.bririnix.android.model.jobs.DeleteChatJob
import com.bririnix.android.model.jobs.DeleteContactJob
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.model.jobs.DeleteGroupJob
import com.bririnix.android.model.jobs.DeletePhoneJob
import com.bririnix.android.model.jobs.DeleteTagJob
import com.bririnix.android.model.jobs.DeleteTaskAttachmentJob
import com.bririnix.android.model.jobs.DeleteTeamGroupJob
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.model.jobs.DeleteUsersFromTaskJob
import com.bririnix.android.model.jobs.ForwardEventsJob
import com.bririnix.android.model.jobs.GroupShareJob
import com.bririnix.android.model.jobs.GroupUnshareJob
import com.bririnix.android.model.jobs.ImportContactsJob
import com.bririnix.android.model.jobs.LeaveTaskJob
import com.bririnix.android.model.jobs.ReadEventsJob
import com.bririnix.android.model.jobs.RegisterTokenJob
import com.bririnix.android.model.jobs.SendDraftJob
import com.bririnix.android.model.jobs.SendEventJob
import com.bririnix.android.model.jobs.SwitchGroupAllAdminsJob
import com.bririnix.android.model.jobs.SwitchTasksSortJob
import com.bririnix.android.model.jobs.UpdateGroupPhotoJob
import com.bririnix.android.model.jobs.UpdateMemberRoleJob
import com.bririnix.android.model.jobs.UpdateProfilePhotoJob
import com.bririnix.android.model.jobs.UpdateTagJob
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.model.jobs.UpdateTaskDetailsJob
import com.bririnix.android.model.jobs.UpdateTaskJob
import com.bririnix.android.model.jobs.UpdateTaskNotesJob
import com.bririnix.android.model.jobs.UpdateTaskStatusJob
import com.bririnix.android.model.store.GroupEventList
import com.bririnix.android.model.store.HubListModel
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.IdleOutcome
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.bririnix.android.view.base.ViewEvent
import com.instacart.library.truetime.TrueTime
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.Optional
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.reactivestreams.Subscription
import timber.log.Timber

/**
 * Every Lazy dependency is resolved with get() only when a method first needs it. The Model base
 * class gets the same store, API, job and repository objects plus the processor count.
 */
@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository(
    internal val apiManager: ApiManager,
    internal val dataBase: LocalDataStore,
    private val briefNavigator: Lazy<EventBus>,
    private val updateHandlerProvider: Lazy<UpdateProcessor>,
    private val updateSubject: Lazy<FlowableProcessor<ViewEvent>>,
    private val jobManagerProvider: Lazy<BriefJobCreator>,
    private val tasksDataRepository: TasksDataRepository,
    private val groupsDataRepository: GroupsDataRepository,
    private val authDataRepository: AuthDataRepository,
    private val usersDataRepository: UsersDataRepository
) : Model(apiManager, dataBase, updateHandlerProvider, jobManagerProvider, tasksDataRepository, authDataRepository, Runtime.getRuntime().availableProcessors()) {

    /**
     * The serialized processor lets enqueuePendingEvent and forwardEvents call onNext from
     * different threads. A PublishProcessor keeps nothing, so only the init subscription receives
     * these events.
     */
    private val pendingEventsSubject: FlowableProcessor<PendingEvent> = PublishProcessor.create<PendingEvent>().toSerialized()
    /**
     * Caps how many inner requests each flatMap in this class runs at once; with 8 cores, at most
     * 8 group or user fetches are in flight per batch.
     */
    private val maxConcurrency = Runtime.getRuntime().availableProcessors()
    /**
     * A BehaviorProcessor replays its latest outcome, so a screen subscribing late still learns
     * whether loading is running, done, idle or failed. It starts at ReadyOutcome, and loadData
     * moves it to LoadingOutcome and then to Ready, Idle or Failed.
     */
    private var chatsLoadedSubject: FlowableProcessor<BriefOutcome> = BehaviorProcessor.createDefault<BriefOutcome>(ReadyOutcome).toSerialized()
    /**
     * Set by loadData through getAndSet and cleared on each of its exit paths; while true, further
     * loadData calls return at once.
     */
    private var loading = AtomicBoolean(false)
    /**
     * Same guard for syncUpdates: held from the start of a sync until its request succeeds or
     * fails.
     */
    private var busy = AtomicBoolean(false)
    /**
     * Counts loadData runs that actually started loaders since initColdStart reset it to 0. When a
     * run fails, a count below 2 reports IdleOutcome and 2 or more reports FailedOutcome.
     */
    private var retryCount = 0

    /**
     * concatMap subscribes to the next sendPendingEvent Flowable only when the previous one ends,
     * and onBackpressureBuffer holds new events meanwhile. Each branch of sendPendingEvent turns
     * its own send errors into an empty result, so one failed event does not stop the events
     * behind it.
     */
    init {
        // Pending events are sent one after another
        pendingEventsSubject.onBackpressureBuffer()
                .concatMap { sendPendingEvent(it) }
                .subscribe({ }, { Timber.e(it) })
    }

    /**
     * Returns its input unchanged, so compose(identityTransformer()) adds no operator to the
     * chain.
     */
    private fun <T> identityTransformer(): (Single<T>) -> Single<T> = { it }

    fun getTagById(tagId: Long): Tag? = dataBase.getTagByGroupId(tagId)

    fun fetchUpdates(chatId: Long): Single<UpdateContainer> = apiManager.fetchUpdates(authToken, chatId)

    /**
     * getUpdatesState already applies getSchedulersTransformer; observeOn(io) moves the store
     * write off the thread that transformer delivers on. The server's state replaces the stored
     * one as a whole.
     */
    private fun syncUpdatesState(): Completable = getUpdatesState()
        .observeOn(Schedulers.io())
        .flatMapCompletable { state ->
            saveUpdatesState(state)
            Completable.complete()
        }

    /**
     * The user comes from apiManager.addContact; nothing is written to the store here.
     */
    override fun fetchUser(userId: Long): Single<User> = apiManager.addContact(authToken, userId)

    /**
     * The returned lambda is used as a doOnSubscribe callback: each subscription starts its own
     * contacts request on io, independent of the outer subscription, and stores the result. Errors
     * are only logged.
     */
    private fun getContactsAction(): (Subscription) -> Unit = {
        apiManager.getContacts(authToken).subscribeOn(Schedulers.io())
            .subscribe({
                dataBase.saveUsers(it)
            }, Timber::e)
    }

    /**
     * Blocks the calling thread, first on the store lookup and, when the group is missing there,
     * on the network request. loadTasks reaches it through attachGroup inside a map that runs on
     * io.
     */
    private fun getGroup(id: Long): Group = dataBase.findGroup(id).blockingGet() ?: fetchGroupInfo(id).map { it.group }.blockingGet()!!

    // Loads the chat list page by page until an empty page comes back, then marks the chats as loaded
    private fun loadMoreChats(): Completable {
        // Pages are requested strictly one after another, starting at index 0. The first empty
        // page ends the loop; an empty page 0 (no chats yet) marks the chats loaded too.
        return Flowable.range(0, Int.MAX_VALUE)
            .map { it }
            .concatMap { apiManager.getChatList(authToken, it, isOnline()).toFlowable() }
            .takeWhile { it.chats.isNotEmpty() }
            .flatMap { chatsResponse ->
                dataBase.syncChats(chatsResponse)
                // Once a page is stored, every chat that has a peer gets its user or group
                // refreshed and the events around its readEventId loaded. Up to maxConcurrency of
                // these run at once, and with delayErrors set to true a failure is raised only
                // after all of them finish.
                Flowable.fromIterable(chatsResponse.chats)
                    .filter { it.peer != null }
                    .flatMapCompletable({
                        // deletePeer reloads the peer's user or group info; the chat slice around
                        // the read position is loaded only after that completes.
                        deletePeer(it.peer!!).andThen(loadChatAround(it.peer!!, it.readEventId))
                    }, true, maxConcurrency)
                    .andThen(
                        Flowable.fromIterable(chatsResponse.events)
                            .filter { it.replyToId != 0L }
                            .flatMapCompletable({ e ->
                                loadEvent(e.peer, e.replyToId)
                            }, true, maxConcurrency)
                            .subscribeOn(Schedulers.io())
                            .andThen(Flowable.just(chatsResponse)))
            }
            .ignoreElements()
            .andThen(Completable.fromAction { dataBase.setChatLoaded() })
    }

    /**
     * The fetched user goes through syncUser; a server error fails the Completable.
     */
    private fun loadUserInfo(userId: Long): Completable {
        return usersDataRepository.getUserInfoFromServer(authToken, userId)
            .doOnSuccess { user -> dataBase.syncUser(user) }
            .ignoreElement()
    }

    /**
     * Each id is fetched separately, up to maxConcurrency at once, and each reply is passed to
     * syncUser. Replies that carry a user are then saved together with no groups or tags. With
     * delayErrors set to false the first failed fetch ends the batch.
     */
    private fun loadUsersInfo(ids: List<Long>): Completable {
        return Flowable.fromIterable(ids)
                .flatMap({ id -> usersDataRepository.getUserInfoFromServer(authToken, id).doOnSuccess { dataBase.syncUser(it) }.toFlowable() }, false, maxConcurrency)
                .filter { it.user != null }
                .map { it.user!! }
                .toList()
                .map { userList -> dataBase.saveGroupsUsersTags(emptyList(), userList, emptyList()) }
                .ignoreElement()
    }

    /**
     * Used by loadData when the contacts are not loaded yet; the fetch runs on io.
     */
    private fun loadContacts(): Completable {
        return apiManager.getContacts(authToken)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { contacts ->
                    dataBase.saveUsers(contacts)
                    // Set after the save so that observeContacts stops starting its own contacts
                    // request on each subscription.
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

    /**
     * Reads isLoggedIn, the same flag loadData checks before loading anything.
     */
    fun isDataLoaded() = dataBase.isLoggedIn()

    fun observeDataLoaded() = dataBase.observeLoaded()

    fun getUserById2(id: Long): User? = dataBase.findUser(id).orElse(null)

    fun hasUser(id: Long) = dataBase.isTeamTag(id)

    /**
     * Returns the stored user list; before loadContacts has marked the clean start, each
     * subscription also starts a server fetch through getContactsAction.
     */
    fun observeContacts(): Flowable<List<User>> {
        var contactsObservable = dataBase.observeUsers()
        val isContactsLoadedToDB = dataBase.isContactsCleanStart

        if (!isContactsLoadedToDB) {
            contactsObservable = contactsObservable.doOnSubscribe(getContactsAction())
        }
        return contactsObservable
    }

    fun observeContactIds(): Flowable<List<Long>> {

        return dataBase.observeTagIds()
    }

    /**
     * The stored list emits at once; each subscription also runs syncHubs in the background, and
     * the refreshed hubs come through the same stored list.
     */
    fun observeTagList(): Flowable<List<HubListModel>> {
        return dataBase.getTagList()
            .doOnSubscribe { syncHubs().subscribeOnIoForErrors() }
    }

    fun observeTags(): Flowable<List<Tag>> {
        return dataBase.tags
    }

    fun observeTagsSorted(): Flowable<List<Tag>> = dataBase.sortedTags

    /**
     * Every schedule method here follows this pattern: the job is created by its class's canonical
     * name and cast to that class, so the creator must return that type for the name or the cast
     * throws ClassCastException.
     */
    fun scheduleImportContacts() {
        (jobManagerProvider.get().create(ImportContactsJob::class.java.canonicalName!!) as ImportContactsJob).scheduleJob()
    }

    /**
     * A group the server reports as not found becomes a deleted-group info built from the stored
     * group, so the caller still gets an item; any other error fails the stream. After the info is
     * saved, the stream follows the stored record, not the network.
     */
    private fun observeGroupInfo(id: Long): Flowable<GroupInfo> {
        return apiManager.getGroupInfo(authToken, id)
            .compose(identityTransformer<GroupInfo>())
            .onErrorResumeNext(Function<Throwable, SingleSource<out GroupInfo>> { e ->
                if (e is ServerError && e.errorCode == ServerError.ErrorCode.ErrGroupNotFound) {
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

    /**
     * Unlike observeGroupInfo, an unknown group gets a placeholder row first, so
     * createDeletedGroupInfo has a stored group to build from. Successful results are saved
     * through updateGroupInfoAsync, without waiting for the write.
     */
    private fun fetchGroupInfo(groupId: Long): Single<GroupInfo> {
        return apiManager.getGroupInfo(authToken, groupId)
            .compose(identityTransformer<GroupInfo>())
            .onErrorResumeNext(Function<Throwable, SingleSource<out GroupInfo>> { e ->
                if (e is ServerError && e.errorCode == ServerError.ErrorCode.ErrGroupNotFound) {
                    // Only creates the row when none exists, so a group stored earlier keeps its
                    // data.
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
     * Resets retryCount first so the failure count starts from zero, then clears the store and
     * saves a fresh UpdatesState before loadData runs. loadData decides from that saved state
     * whether syncUpdatesState is needed, so the save has to come before it.
     */
    fun initColdStart() {
        Timber.i("Cold start has been initiated")
        retryCount = 0
        briefNavigator.get().navigateOnColdStart()
        dataBase.resetToColdStart()
        saveUpdatesState(UpdatesState())
        loadData()
    }

    /**
     * Runs the whole cold start on an io thread; errors are handled by subscribeOnIoForErrors.
     */
    override fun startColdStartAsync() {
        Completable.fromAction { initColdStart() }.subscribeOnIoForErrors()
    }

    /**
     * Collects the status of every returned contact into one list and writes them with a single
     * store call.
     */
    fun syncContactStatuses() {
        apiManager
            .contactStatuses(authToken)
            .flatMapPublisher { Flowable.fromIterable(it) }
            .map { it.status }
            .toList()
            .doOnSuccess { dataBase.updateUserStatuses(it) }
            .ignoreElement()
            .subscribeOnIoForErrors()
    }

    companion object



    /**
     * Builds a list holding only the loaders whose data the store still lacks, runs them together,
     * and reports the result through chatsLoadedSubject.
     */
    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun loadData() {
        // getAndSet makes a second call return at once while one run is in progress; every later
        // exit clears the flag again.
        if (loading.getAndSet(true)) {
            return
        }
        // Without a signed-in user nothing can be loaded; the screen is told IdleOutcome and the
        // flag is released.
        if (!dataBase.isLoggedIn()) {
            Timber.w(IllegalStateException(), "Trying to load data while dataBase.isLoggedIn=false")
            chatsLoadedSubject.onNext(IdleOutcome)
            loading.set(false)
            return
        }
        // The contacts import job is scheduled on every call that gets past the guards, even when
        // no loader is needed.
        scheduleImportContacts()
        val tasks = arrayListOf<Completable>()
        // A cold updates state, as initColdStart saves it, makes the run fetch the server's state
        // as well.
        if (getUpdatesStateValue().isCold) {
            tasks.add(syncUpdatesState())
        }
        // The self user is fetched when local data is not loaded yet or the notify mode is still
        // unknown.
        if (!dataBase.isLocalDataLoaded() || dataBase.getNotifyMode() == NotifyMode.NOTIFY_UNKNOWN) {
            tasks.add(usersDataRepository.getUserInfoFromServer(getSessionToken(), getCurrentUserId())
                .doOnSuccess { info ->
                    dataBase.saveUser(info)
                    // The user is saved first; while a sync runs the tutorial flags are left as
                    // they are.
                    if (isSyncing()) return@doOnSuccess
                    Timber.d(info.settings?.experiments?.toString())
                    // Variation "b" of the context tutorial experiment turns the tutorial on
                    val variationId = info.settings?.experiments
                        ?.firstOrNull { it.id == "tutorial-context-android-v1" }
                        ?.variationId
                    if (variationId == "b") {
                        dataBase.enableTutorialContext()
                    } else {
                        dataBase.disableTutorialContext()
                    }
                }.ignoreElement())
        }
        // Each remaining loader is added only when its store flag is unset. loadMoreChats,
        // loadTasks and syncHubs set their own flags on success, so a later call skips them.
        if (!dataBase.isContactsLoaded()) {
            tasks.add(loadContacts())
        }
        if (!dataBase.isChatsLoaded()) {
            tasks.add(loadMoreChats())
        }

        if (!dataBase.isActionsLoaded()) {
            tasks.add(loadTasks())
        }

        if (!dataBase.isHubsLoaded()) {
            tasks.add(syncHubs())
        }
        // Nothing is missing: Ready is reported at once, and retryCount is not raised.
        if (tasks.isEmpty()) {
            loading.set(false)
            chatsLoadedSubject.onNext(ReadyOutcome)
            return
        }
        // Raised once per run that starts loaders; the error handler below compares it with 2.
        retryCount += 1
        chatsLoadedSubject.onNext(LoadingOutcome)
        // merge subscribes to all loaders at once, and the first error disposes the rest. retry(1)
        // then subscribes to the whole set once more, so loaders that had already finished run
        // again. On success the view gets ErrorEvent at subscription and then IdleEvent from both
        // doOnComplete and doFinally.
        Completable.merge(tasks)
                .doOnComplete {
                    updateSubject.get().onNext(ViewEvent.IdleEvent)
                }
                .doFinally {
                    updateSubject.get().onNext(ViewEvent.IdleEvent)
                }
                .doOnSubscribe { updateSubject.get().onNext(ViewEvent.ErrorEvent) }
                .subscribeOn(Schedulers.io())
                .retry(1)
                .subscribe({
                    loading.set(false)
                    chatsLoadedSubject.onNext(ReadyOutcome)
                }, { err ->
                    loading.set(false)
                    // Example: after initColdStart the first failed run has retryCount 1 and
                    // reports Idle; a second failed run has 2 and reports Failed.
                    chatsLoadedSubject.onNext(if (retryCount < 2) {
                        IdleOutcome
                    } else {
                        FailedOutcome
                    })
                    Timber.e(err)
                })
    }

    /**
     * After the server revokes the invite, the group user stored under the same id is deleted
     * locally; the result is delivered on the main thread.
     */
    fun revokeGroupInvite(inviteUrl: Long): Completable {
        return groupsDataRepository.revokeInvite(getSessionToken(), inviteUrl)
            .andThen(Completable.fromAction { dataBase.deleteGroupUser(inviteUrl) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun resetState() {
        dataBase.resetToColdStart()
    }

    fun revokePhone(): Single<Boolean> {
        return authDataRepository.revokePhone(getSessionToken())
    }

    fun deleteDataBaseEntry(groupID: Long) {
        dataBase.deleteChat(groupID)
    }
    /**
     * The first field of the saved state takes groupID, while updatedAt is copied from the stored
     * state.
     */
    fun restoreDataBaseEntry(groupID: Long) {
        // UpdateProcessor passes the highest useq it handled: the updates state moves on to it.
        dataBase.saveUpdatesState(UpdatesState(groupID, Date(dataBase.getUpdatesState().updatedAt)))
    }

    /**
     * Thread handling comes from getSchedulersTransformer; the result is not saved here,
     * syncUpdatesState does that.
     */
    fun getUpdatesState(): Single<UpdatesState> {
        return apiManager.updatesState(getSessionToken())
                .compose(identityTransformer())
                .compose(getSchedulersTransformer())
    }

    fun getSessionById(sid: String): Single<ResponsePacket> {
        return apiManager.getSession(sid)
    }

    fun getChats2(): List<Chat> {
        return dataBase.getRecentChats()
    }
    /**
     * A group missing from the store is fetched once and the Flowable ends after that item; a
     * stored group is returned as stored, without the refresh that getGroupInfo adds.
     */
    fun getGroup2(groupId: Long): Flowable<GroupInfo> {
        if (!dataBase.hasGroupInfo(groupId)) {
            return fetchGroupInfo(groupId).toFlowable()
        } else {
            return dataBase.getGroupInfo(groupId)
        }
    }

    fun getUser(userId: Long): Flowable<User> {
        return dataBase.getUser(userId)
    }

    fun getCurrentUser(): User? {
        return dataBase.getSelfUser()
    }
    fun getCurrentUserId(): Long {
        return dataBase.selfId
    }

    /**
     * The token is stored through setPushToken, the same value getPushToken returns.
     */
    fun setSessionToken(token: String) {
        dataBase.setPushToken(token)
        // Signed in, a new token goes to the server at once; otherwise sign-in sends it.
        if (authToken != INVALID_TOKEN)
            (jobManagerProvider.get().create(RegisterTokenJob::class.java.canonicalName!!) as RegisterTokenJob).scheduleJob()
    }

    /**
     * The push token that setSessionToken stored, empty when none is stored.
     */
    fun getPushToken(): String = dataBase.getPushToken()
    /**
     * The stored sid; the group, task, user and auth repository calls in this class pass it as the
     * session token.
     */
    fun getSessionToken(): String {
        return dataBase.sid
    }
    fun getFileInfo(fileId: Long): Pair<String, Long>? {
        return dataBase.getFileInfo(fileId)
    }

    /**
     * listId 0 is the default used by loadData. subscribeOn(io) sits below the map, so
     * attachGroup's blocking group lookups run on io, while setActionsLoaded runs after the switch
     * to the main thread.
     */
    private fun loadTasks(listId: Long = 0L): Completable {
        return tasksDataRepository.loadAllTasks(getSessionToken(), listId)
            .map { (tasks, tags, count) ->
                for (task in tasks) {
                    // A task whose group is not stored triggers a blocking group fetch here, one
                    // task at a time.
                    attachGroup(task)
                }
                TasksList(tasks, tags, count)
            }
            .doOnSuccess { tasksList ->
                dataBase.saveTasksList(tasksList)
                // Only unfinished tasks take part in the saved order
                val openTaskIds = tasksList.tasks.mapNotNull { task -> if (task.isDone) null else task.id }
                // Example: tasks 1 (open), 2 (done), 3 (open) save the order [1, 3] for this list.
                tasksDataRepository.saveTasksOrder(listId, openTaskIds)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .flatMapCompletable { Completable.fromAction { dataBase.setActionsLoaded() } }
    }

    /**
     * maxConcurrency caps how many group requests are in flight. With delayErrors set to false, the
     * first failure ends the whole batch.
     */
    private fun loadGroupsInfo(groupIds: List<Long>): Completable {
        // Each failure is logged here and still passed on to the subscriber.
        return Flowable.fromIterable(groupIds)
            .flatMapCompletable({ fetchGroupInfo(it).ignoreElement() }, false, maxConcurrency)
            .doOnError { Timber.e(it) }
            .observeOn(Schedulers.io())
    }

    override fun saveUsers(users: List<User>) {
        dataBase.saveUsers(users)
    }

    fun scheduleUsernameChange(username: String) {
        (jobManagerProvider.get().create(ChangeUsernameJob::class.java.canonicalName!!) as ChangeUsernameJob).scheduleJob(username)
    }

    fun scheduleProfilePhotoUpdate(filePath: String?) {
        (jobManagerProvider.get().create(UpdateProfilePhotoJob::class.java.canonicalName!!) as UpdateProfilePhotoJob).scheduleJob(filePath)
    }

    /**
     * The stored user emits at once; each subscription also starts a server refresh in the
     * background, whose result reaches this stream through syncUser.
     */
    fun getUserById(userId: Long): Flowable<User> {
        return dataBase.getUser(userId).doOnSubscribe { loadUserInfo(userId).subscribeOnIoForErrors() }
    }

    /**
     * loadGroupsInfo is handed to the store as a callback that takes a collection of group ids and
     * fetches each of them.
     */
    fun loadGroups(): Flowable<List<GroupInfo>> {
        return dataBase.getAllGroups { loadGroupsInfo(it.toList()) }
    }

    fun getUserSettings(): Flowable<UserSettings> {
        return usersDataRepository.getUserSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isStateSaved(): Boolean {
        return dataBase.isStateSaved()
    }

    fun getUpdateContainer(updateId: Long): Single<UpdateContainer> {
        return apiManager.getUpdateContainer(getSessionToken(), updateId)
    }

    fun getTags(updateId: Long): Single<List<Tag>> {
        return apiManager.getTags(getSessionToken(), updateId)
    }

    fun deleteTask(taskId: Long): Single<Boolean> {
        return tasksDataRepository.deleteTask(getSessionToken(), taskId)
    }

    fun isSyncing(): Boolean {
        return dataBase.isSyncing()
    }

    fun revokeInvite(messageId: Long) {
        dataBase.setTaskStatus(messageId)
    }

    fun setChatFlag(chatId: Long) {
        dataBase.setChatFlag(chatId)
    }

    fun scheduleDeletePhone() {
        (jobManagerProvider.get().create(DeletePhoneJob::class.java.canonicalName!!) as DeletePhoneJob).scheduleJob()
    }

    fun scheduleBlockUser(userId: Long) {
        (jobManagerProvider.get().create(ChangeUserBlockedJob::class.java.canonicalName!!) as ChangeUserBlockedJob).scheduleJob(userId, false)
    }

    fun scheduleGroupUnshare(groupId: Long) {
        (jobManagerProvider.get().create(GroupUnshareJob::class.java.canonicalName!!) as GroupUnshareJob).scheduleJob(groupId)
    }

    /**
     * Once contacts are loaded the stored list is returned as it is; before that, each
     * subscription also starts a server fetch through getContactsAction.
     */
    fun getContacts(): Flowable<List<User>> {
        val cached = dataBase.getContacts()
        if (dataBase.isContactsLoaded()) return cached
        return cached.doOnSubscribe(getContactsAction())
    }

    fun scheduleReadEvents(peer: Peer, eventId: Long) {
        (jobManagerProvider.get().create(ReadEventsJob::class.java.canonicalName!!) as ReadEventsJob).scheduleJob(peer.peerId, peer.type, eventId)
    }

    /**
     * Refreshes the peer's data: a user peer reloads the user info, a group peer reloads the group
     * info; both run on io.
     */
    fun deletePeer(peer: Peer): Completable {
        when (peer.type) {
            "user" -> {
                return loadUserInfo(peer.peerId).subscribeOn(Schedulers.io())
            }
            "group" -> {
                return fetchGroupInfo(peer.peerId).ignoreElement().subscribeOn(Schedulers.io())
            }
            else -> TODO("Unknown peer type")
        }
    }

    fun getUsers(): Flowable<List<User>> {
        return dataBase.getUsers()
    }

    fun getUpdatesStateValue(): UpdatesState {
        return dataBase.getUpdatesState()
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    fun markAsRead(peer: Peer) {
        apiManager.markChatRead(getSessionToken(), peer)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }

    fun scheduleGroupPhotoUpdate(groupId: Long, filePath: String?) {
        (jobManagerProvider.get().create(UpdateGroupPhotoJob::class.java.canonicalName!!) as UpdateGroupPhotoJob).scheduleJob(groupId, filePath)
    }

    /**
     * Null when no file brief or no file path is stored for the id.
     */
    fun getFileUri(fileId: Long): Uri? {
        return dataBase.getFileBrief(fileId)?.filePath?.let(Uri::parse)
    }

    /**
     * A group missing from the store is fetched once, and the returned Flowable ends after that
     * single item.
     */
    fun getGroupInfo(groupId: Long): Flowable<GroupInfo> {
        if (!dataBase.hasGroupInfo(groupId)) {
            return fetchGroupInfo(groupId).toFlowable()
        } else {
            // Stored info is returned at once, and each subscription also starts a refresh. Errors
            // from that refresh go to Timber.e and do not reach this stream.
            return dataBase.getGroupInfo(groupId)
                    .doOnSubscribe { fetchGroupInfo(groupId).subscribe({ }, { Timber.e(it) }) }
        }
    }

    fun getAllGroups(): Flowable<List<GroupInfo>> {
        return dataBase.allGroups()
    }

    fun getPhotoSizes(fileId: Long): Flowable<List<List<Size>>> {
        return dataBase.getPhotoSizes(fileId)
    }

    fun getUserByUsername(username: String): Single<User> {
        return apiManager.getUserByUsername(getSessionToken(), username)
    }

    fun setActivePeer(uniquePeerId: String) {
        dataBase.setPeerLastEvent(uniquePeerId)
    }

    fun getUserPhotoSizes(newPhotoId: Long): Flowable<List<List<Size>>> {
        return dataBase.getUserPhotoSizes(newPhotoId)
    }

    fun getMe(): Flowable<User> {
        return dataBase.selfUserFlowable
    }

    /**
     * At most 10 results are requested, and they are stored before being delivered. onErrorReturn
     * sits after observeOn, so any failure, including a failed store write, gives an empty list
     * instead of an error.
     */
    fun searchUsers(query: String): Single<List<User>> {
        return apiManager.searchUsers(getSessionToken(), query, 10)
                .doOnSuccess { list -> dataBase.saveUsers(list) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { emptyList() }
    }

    /**
     * Reads hasSelfUser from the store.
     */
    fun hasPendingSync(): Boolean {
        return dataBase.hasSelfUser()
    }

    fun isSynced(): Boolean {
        return dataBase.isUpdateSequenceSet()
    }

    /**
     * The event is taken from the store, or fetched and stored when it is missing there.
     */
    private fun loadEvent(peer: Peer, eventId: Long): Completable =
        Maybe.defer(EventFetchCallable(this, eventId, peer)).ignoreElement()

    /**
     * Passed to getChatList by loadMoreChats on every page request.
     */
    fun isOnline(): Boolean = !dataBase.isOfflineMode()

    /**
     * Errors are replaced by completion, so a reply target that cannot be loaded never fails the
     * caller.
     */
    private fun observeChat(peerDescription: Peer, eventId: Long): Completable {
        return loadEvent(peerDescription, eventId)
                .observeOn(Schedulers.io())
                .onErrorResumeNext { Completable.complete() }
    }




    /**
     * Reloads the tasks of the list; errors are logged.
     */
    private fun deleteEventLocally(id: Long) {
        // Anything thrown while building or running the load is logged and not rethrown, so
        // the background task cannot crash.
        try {
            // Blocks until the load finishes; getTasksList and moveTaskInTag call it from a
            // Schedulers.io() task.
            loadTasks(id)
                .blockingAwait()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The latest outcome is replayed to each new subscriber and delivered on the main thread.
     */
    fun observeColdStart(): Flowable<BriefOutcome> =
        chatsLoadedSubject.observeOn(AndroidSchedulers.mainThread())

    /**
     * Same call as observeChats(showRooms = true, showTasks = false).
     */
    fun getChats(): Flowable<List<Chat>> = dataBase.observeChats(true, false)

    fun getUnreadCount(chatId: Long): Int = dataBase.getUnreadCount(chatId)

    fun findGroupInfo(chatId:Long): GroupInfo = dataBase.findGroupInfo(chatId)

    fun observeGroup(chatId: Long): Flowable<GroupEventList> {
        return dataBase.getEventList(chatId)
    }

    fun clearGroupCache(groupId: Long) {
        dataBase.removeEvent(groupId)
    }

    fun getEvents(peer: Peer): Flowable<List<Event>> = dataBase.observeEvents(peer.uniquePeerId)

    /**
     * A negative lastEventId or history already in the store gives true without a request.
     * Otherwise one page is requested and its reply targets loaded before the page is saved. The
     * result is true when the page held fewer than 20 events: 12 events give true, 20 give false.
     */
    fun loadHistoryIfNeeded(peer: Peer, lastEventId: Long) : Single<Boolean> {
        if (lastEventId < 0) return Single.just(true)

        return Single.fromCallable { dataBase.hasEvents(peer) }
            .flatMap { historyIsAlreadyLoaded ->
                if (historyIsAlreadyLoaded) Single.just(true)
                else {
                    // Passes -20 and 20 in the order the private loadChatHistory takes its limit
                    // and offset.
                    loadChatHistory(peer, lastEventId, -20, 20)
                        .flatMap { data ->
                            loadReplyTargets(data.events)
                                .observeOn(Schedulers.io())
                                .andThen(dataBase.saveEventsList(data))
                                .andThen(Single.just(data.events.size < 20))
                        }.doOnSuccess {
                            // The peer is marked read only when the short page shows the start of
                            // the history was reached.
                            if (it) dataBase.markPeerRead(peer)
                        }
                }
            }
            .compose(getSchedulersTransformer())
    }

    fun updateReadState(chatId:Long, localMaxId: Long) {
        dataBase.saveLastSeen(chatId,localMaxId)
    }

    fun getUpdateState(): String {
        return dataBase.getUpdateState()
    }

    fun getChatId(uniquePeerId: String): Long = dataBase.getChatId(uniquePeerId)

    fun setPeerLastEvent(uniquePeerId: String, eventId: Long) {
        dataBase.setLastMessageId(uniquePeerId, eventId)
    }

    /**
     * Builds a request for every replied-to event that is not part of [events].
     */
    private fun loadReplyTargets(events: List<Event>): Completable {
        val merges = ArrayList<Completable>()
        for (event in events.filter { it.replyToId != 0L }) {
            if (!events.any { it.id == event.replyToId }) {
                merges.add(loadEvent(event.peer, event.replyToId))
            }
        }
        return Completable.merge(merges)
    }

    /**
     * Each id is deleted as its own batch, with at most maxConcurrency deletions running at once.
     * With delayErrors false, the first failure ends the whole stream.
     */
    private fun deleteEvents(ids: List<Long>): Completable =
        Flowable.fromIterable(ids)
            .flatMapCompletable({ id -> loadEvents(listOf(id)).ignoreElement() }, false, maxConcurrency)
            .doOnError {  }
            .observeOn(Schedulers.io())

    fun resetChatSlice(peer: Peer): Completable = dataBase.resetChatSlice(peer)
    fun getChat2(peer: Peer): Flowable<Chat> = dataBase.observeChat(peer.uniquePeerId)

    fun getMedia(mediaId: Long): Media? = dataBase.getMedia(mediaId)

    fun getFile(fileId: Long) = dataBase.getFileBrief(fileId)
    fun cancelDownload(mediaId: Long) = dataBase.cancelDownload(mediaId)

    fun saveFilePath(id: Long, filePath: String) {
        dataBase.saveFilePath(id, filePath)
    }

    /**
     * Combines the stored tasks, their saved order, the sort mode, the unread count and the
     * assignees into one TasksListResult.
     */
    fun getTasksList(chatId: Long): Flowable<TasksListResult> {
        // This runs on the io scheduler without waiting, so the task stream below may emit before
        // the load finishes.
        Schedulers.io().scheduleDirect { deleteEventLocally(chatId) }
        // The same task Flowable feeds the first source and the assignee lookup, so both follow
        // the same store query.
        val getTasks = dataBase.getTasks(chatId)
        // combineLatest waits until all five sources have emitted once and then emits again
        // whenever any of them changes.
        return Flowable.combineLatest(
            getTasks,
            getTasksOrder(chatId),
            getTasksSort(chatId),
            dataBase.observeUnreadCount(),
            getTasks.switchMap { tasks ->
                val staticUserArray = tasks
                    .filter { it.assigneeId != 0L }
                    .map { it.assigneeId }
                    .toTypedArray()
                // Unassigned tasks (assigneeId 0) are skipped; assignees [0, 7, 7, 9] ask for [7,
                // 7, 9], duplicates included. switchMap drops the previous user query when the
                // task list changes.
                dataBase.getUsersByIds(staticUserArray)
            },
            TasksListCombiner
        )
    }

    fun getTasksSort(chatId: Long): Flowable<TasksSortResult> =
        tasksDataRepository.getTasksSort(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The tag is read once, wrapped so a missing tag is an empty Optional. Each subscription to
     * its users refreshes the tag's default group only when the tag exists and that id is not 0.
     */
    fun getTagUsers(chatId: Long): Flowable<List<User>> {
        return Flowable.fromCallable {
            Optional.ofNullable(dataBase.getTag(chatId))
        }.flatMap { hub ->
            dataBase.getTagUsers(chatId)
                .doOnSubscribe {
                    hub
                        .filter { tag: Tag -> tag.defaultGroupId != 0L }
                        .ifPresent { tag: Tag -> refreshGroups(setOf(tag.defaultGroupId)) }
                }
        }
    }

    private fun getTasksOrder(chatId: Long): Flowable<TasksOrderResult> =
    tasksDataRepository.getTasksOrder(chatId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * An empty list gives false without a request. Otherwise the returned users are stored and the
     * result is true; server errors reach the caller.
     */
    fun importContacts(contactList: List<Contact>): Single<Boolean> {
        if (contactList.isEmpty()) return Single.just(false)

        return apiManager.importContacts(authToken, contactList)
            .map { it ->
                dataBase.saveUsers(it.users)
                    return@map true

            }
    }

    fun getTask(taskId: Long): Flowable<Task> = dataBase.getTask(taskId)

    fun getLastSyncTime(): Long = dataBase.getLastSyncTime()

    fun getMaxEventId(): Long = dataBase.getMaxEventId()

    /**
     * The event is queued only after the store write completes, so the sender works with a row
     * that is already stored. observeOn moves only the completion signal to the main thread.
     */
    fun saveEventToSend(event: Event): Completable =
        dataBase.saveEventToSend(event)
            .doOnComplete { enqueuePendingEvent(event) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Every hub is turned into a tag, and saveHubsOrder also sets up a task order and sort for
     * each hub id. The task statuses of all hubs are flattened into one list. The hubs-loaded flag
     * is set only after the whole chain completes.
     */
    private fun syncHubs(): Completable {
        return apiManager.getHubsList(authToken)
            .doOnSuccess { hubs->
                saveHubsOrder(hubs.map { h -> h.toTag() })
                tasksDataRepository.saveTaskStatuses(hubs.flatMap { h -> h.taskStatuses })
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .doOnComplete { dataBase.setHubsLoaded() }
    }

    fun removeGroupUser(groupId: Long, userId: Long): Single<UpdateContainer> = apiManager.deleteGroupUser(authToken, groupId, userId)

    /**
     * Removes the current user from the group; the returned update is applied on io before
     * completion reaches the main thread.
     */
    fun leaveGroup(groupId: Long): Completable {
        return apiManager.deleteGroupUser(authToken, groupId, dataBase.currentUserId)
            .doOnSuccess { container -> updateHandlerProvider.get().handleUpdate(container) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    /**
     * Goes through handleSendResult, so a failed send marks the event failed and ends empty
     * instead of with an error.
     */
    private fun sendEventToApi(event: Event): Maybe<UpdateEventNew> =
        apiManager.sendEvent(authToken, event).handleSendResult(event)

    fun updateEmail(email: String): Single<RegData> = authDataRepository.updateEmail(authToken, Email(email)).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()
    )

    fun resendAuthCode(phone: String, codeHash: String): Single<RegData> = authDataRepository.resendCode(Phone(phone), codeHash)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun logOutSession(sid: String): Completable =
        authDataRepository.logOut(sid)

    fun sendPushToken(token: String): Completable =
        apiManager.sendPushToken(authToken, token)

    fun getPendingCount(): Int = dataBase.getPendingCount()

    /**
     * Pushes the event to the pending queue matching its content.
     */
    private fun enqueuePendingEvent(event: Event) {
        // Events without a file or image go to the simple or forward queue; a forwarded event is
        // wrapped with its source peer as a one-item list.
        if (!event.hasFile() && !event.hasImage()) {
            if (event.flags.fwd) {
                pendingEventsSubject.onNext(ForwardPendingEvent(event.fwdPeer, event.peer, listOf(event)))
            } else {
                pendingEventsSubject.onNext(SimplePendingEvent(event))
            }
        } else {
            // An event that has a file or image but no media object is not queued at all. A
            // missing media type becomes "" and a missing file id becomes -1.
            val media = event.media
            if (media != null) {
                pendingEventsSubject.onNext(MediaPendingEvent(event, media.type ?: "", media.file?.id ?: -1L))
            }
        }
    }

    /**
     * Fetches and applies updates since the stored state unless a sync is already running.
     */
    override fun syncUpdates() {
        // A sync already running makes this call return at once.
        if (busy.getAndSet(true)) return
        val (upToDate, updateState) = dataBase.getSyncState()
        // Nothing to fetch: the guard is released and no request is made.
        if (upToDate) {
            busy.set(false)
            return
        }
        // On success the container is applied and the sync marked complete; on failure the sync
        // state is left as it was. The guard is released in both cases.
        apiManager.getUpdates(authToken, updateState)
            .subscribeOn(Schedulers.io())
            .subscribe({ updateContainer ->
                updateHandlerProvider.get().handleUpdate(updateContainer)
                dataBase.setSyncCompleted(true)
                busy.set(false)
            }, { e ->
                Timber.e(e)
                busy.set(false)
            })
    }

    fun leaveTask(localId: String) {
        (jobManagerProvider.get().create(LeaveTaskJob::class.java.canonicalName!!) as LeaveTaskJob)
            .scheduleJob(localId)
    }

    fun updateTaskAssignee(taskId: String) {
        (jobManagerProvider.get().create(UpdateTaskAssigneeJob::class.java.canonicalName!!) as UpdateTaskAssigneeJob)
            .scheduleJob(taskId)
    }

    /**
     * Stops sharing the group with its team; the job applies the returned update.
     */
    fun fetchUpdates2(groupId: Long): Single<UpdateContainer> = apiManager.unshareGroup(authToken, groupId)

    fun shareGroup(groupId: Long) {
        (jobManagerProvider.get().create(GroupShareJob::class.java.canonicalName!!) as GroupShareJob)
            .scheduleJob(groupId)
    }

    fun changeGroupTitle(groupId: Long, title: String) {
        (jobManagerProvider.get().create(ChangeGroupTitleJob::class.java.canonicalName!!) as ChangeGroupTitleJob)
            .scheduleJob(groupId, title)
    }

    fun deleteGroup(groupId: Long) {
        (jobManagerProvider.get().create(DeleteGroupJob::class.java.canonicalName!!) as DeleteGroupJob)
            .scheduleJob(groupId)
    }




    /**
     * Returns the tags from the reply without writing them to the store.
     */
    fun renameHub(id: Long, newName: String): Single<List<Tag>> {
        return apiManager.renameHub(authToken, id, newName)
    }

    fun deleteEventRemote(uniquePeerId: String, eventId: Long): Single<UpdateContainer> {
        return apiManager.deleteEvents(authToken, uniquePeerId, eventIds = listOf(eventId))
    }

    /**
     * Saves the hubs, then creates a task order and a task sort for each hub id where the task
     * repository has none yet.
     */
    override fun saveHubsOrder(hubs: List<Tag>) {
        dataBase.saveHubs(hubs)
        tasksDataRepository.saveTasksOrderIfNeeded(hubs.map { it.id })
        tasksDataRepository.saveTasksSortIfNeeded(hubs.map { it.id })
    }


    /**
     * Before the events are saved, the users, groups and replied-to events they point to are
     * loaded when the store lacks them. The referenced users are the sender, bot, forward sender,
     * users named by actions and shared contacts.
     */
    fun saveUpdateEvents(updates: List<UpdateEventNew>): Completable {
        // No updates: no store write and no requests.
        if (updates.isEmpty()) return Completable.complete()
        val events = ListUtils.newArrayList<Event>(updates.size)
        val userIds = mutableSetOf<Long>()
        val groupIds = mutableSetOf<Long>()

        val idsForStatuses = mutableSetOf<Peer>()
        val replyIdsSet = mutableSetOf<Pair<Peer, Long>>()

        updates.forEach { update ->
            val event = update.event
            events.add(event)
            userIds.add(event.senderId)

            // A bot id of 0 means the event has no bot.
            event.botId.takeIf { it != 0L }?.let {
                userIds.add(it)
            }
            event.fwdSenderPeer?.let {
                userIds.add(it.peerId)
            }

            // Only these action types name users; any other type adds none.
            event.action?.let { eventAction ->
                when (eventAction.type) {
                    "ActionGroupUserAdded",
                    "ActionTaskUserDeleted",
                    "ActionGroupUserDeleted",
                    "ActionGroupUserLeft" -> {
                        userIds.add(eventAction.userId)
                    }
                    "ActionGroupJoinedByLink" -> {
                        userIds.add(eventAction.inviterId)
                    }
                    "ActionTaskUsersInvited" -> {
                        eventAction.userIds?.forEach {
                            userIds.add(it.id)
                        }
                    }
                    else -> {}
                }
            }

            val media = event.media
            // A shared contact adds the user it points to.
            if (media != null && media.isContact()) {
                userIds.add(media.eventContact!!.userId)
            }

            // Every event's peer is collected so its notify mode can be checked below.
            idsForStatuses.add(event.peer)

            // Replies are recorded as peer and replied-to id pairs.
            if (event.replyToId != 0L) {
                replyIdsSet.add(Pair(event.peer, event.replyToId))
            }
        }

        // Example: peers user 5 and group 9, with a notify mode stored only for user 5; group 9 is
        // then added to the groups to load.
        val modes = dataBase.getNotifyModes(idsForStatuses)
        // peers without a known notify mode are loaded from the server as well
        idsForStatuses.asSequence().filter { modes[it] == null }.forEach { peer ->
            when (peer.type) {
                "user" -> userIds.add(peer.peerId)
                "group" -> groupIds.add(peer.peerId)
            }
        }

        val saveUserCompletable = mutableListOf<Completable>()

        if (userIds.isNotEmpty()) {
            // The store narrows each set before any request; an empty result skips that loader.
            val usersFiltered = dataBase.getUserIdsForSet(userIds)
            if (usersFiltered.isNotEmpty()) {
                saveUserCompletable.add(loadUsersInfo(usersFiltered.toList()))
            }
        }
        if (groupIds.isNotEmpty()) {
            val filtered = dataBase.getGroupIds(groupIds)
            if (filtered.isNotEmpty()) {
                saveUserCompletable.add(loadGroupsInfo(filtered.toList()))
            }
        }
        if (replyIdsSet.isNotEmpty()) {
            val replyIdsFiltered = dataBase.getReplyIds(replyIdsSet)
            if (replyIdsFiltered.isNotEmpty()) {
                saveUserCompletable.add(loadEvents(replyIdsFiltered.map { it.second }).ignoreElement())
            }
        }
        // With nothing to load, the events are saved right away, when this method is called and
        // before anyone subscribes. Otherwise they are saved only on subscription, after every
        // loader completes, so a failed loader leaves them unsaved.
        return if (saveUserCompletable.isEmpty()) {
            dataBase.saveNewEvents(events)
            Completable.complete()
        } else {
            Completable.merge(saveUserCompletable).andThen(Completable.fromAction {
                dataBase.saveNewEvents(events)
            })
        }
    }

    fun getNotifyMode(): NotifyMode = dataBase.getNotifyMode()


    /**
     * Like fetchGroupInfo, but a group the server reports as not found gets a deleted-group row,
     * and the info is saved synchronously in doOnSuccess. Threading comes from
     * getSchedulersTransformer.
     */
    private fun loadGroupInfo(groupId: Long): Single<GroupInfo> {
        return apiManager.getGroupInfo(authToken, groupId).onErrorResumeNext(Function<Throwable, SingleSource<out GroupInfo>> { throwable ->
            if (throwable is ServerError && throwable.errorCode == ServerError.ErrorCode.ErrGroupNotFound) {
                if (dataBase.getGroup(groupId) == null) {
                    dataBase.createDeletedGroup(groupId)
                }
                Single.just(GroupInfo.createDeletedGroupInfo(groupId, dataBase.getGroup(groupId)))
            } else Single.error(throwable)
        }).doOnSuccess { groupInfo ->
            dataBase.saveGroupInfo(groupInfo)
        }.compose(getSchedulersTransformer())
    }


    /**
     * The slice around fromId is loaded and saved first; the stored events before fromId are
     * cleared only after that succeeds, on the main thread.
     */
    fun deleteChatCache(peer: Peer, fromId: Long): Completable {
        return loadChatAround(peer, fromId).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            dataBase.clearChatBefore(peer, fromId)
        }
    }

    /**
     * Removes the chat and its events from the store.
     */
    fun deleteChatCache(peer: Peer) = dataBase.removeDeletedChats(listOf(UpdateChatDeleted(0L, peer)))

    /**
     * With a non-zero upTo the page of 30 starts 15 events back, half the page; upTo 0 asks with
     * offset 0. Reply targets are loaded before the slice is saved.
     */
    private fun loadChatAround(peer: Peer, upTo: Long): Completable {
        return apiManager.getChatHistory(authToken, peer, upTo, if (upTo != 0L) -15 else 0, 30).flatMapCompletable {
            loadReplyTargets(it.events).andThen(dataBase.saveChatSlice(it))
        }.subscribeOn(Schedulers.io())
    }

    private fun fetchUpdatesRange(from: Long, to: Long): Single<UpdateContainer> {
        return apiManager.fetchUpdatesRange(authToken, from, to)
    }

    /**
     * Used for contact events by sendPendingEvent. Errors are swallowed by handleSendResult, so a
     * failed send ends empty.
     */
    fun sendEvent2(event: Event): Maybe<UpdateEventNew> {
        return apiManager.sendEventContent(authToken, event).handleSendResult(event).subscribeOn(Schedulers.io())
    }

    fun removeEventsFromChat(peer: Peer) {
        dataBase.deleteChatEvents(peer)
    }

    fun findTaskRemoteId(taskId: String): Long? {
        return dataBase.findTaskRemoteId(taskId)
    }

    /**
     * Random ids and forward ids are collected in the order of fwdEvents. On success the local
     * copies are deleted, each new event id is stored against its random id, and each new event
     * takes over its local unique id before the updates are processed.
     */
    fun forwardEvents2(srcPeer: Peer, dstPeer: Peer, fwdEvents: List<Event>): Single<UpdateContainer> {
        return Single.just(fwdEvents).flatMap {
            val randIds = mutableListOf<Long>()
            val fwdIds = mutableListOf<Long>()
            for (event in it) {
                fwdIds.add(event.fwdId)
                randIds.add(event.randomId)
            }
            apiManager.forwardEvents(authToken, srcPeer, dstPeer, randIds, fwdIds)
        }.doOnSuccess { updateContainer ->
            val (updates) = updateContainer
            dataBase.deleteEvents(fwdEvents.map { it.uniqueId })
            // Sorted by event id (component1) so the lookup below can use binary search; the new
            // events are sorted by the same key.
            val eventIds = updates.asSequence().filterIsInstance(UpdateEventId::class.java)
                .sortedWith(compareBy<UpdateEventId> { it.component1() }).toList()
            val events = updates.asSequence().filterIsInstance(UpdateEventNew::class.java)
                .sortedWith(compareBy<UpdateEventNew> { it.event.id }).toList()
            val originals = fwdEvents.sortedWith(compareBy<Event> { it.randomId })
            for (update in eventIds) {
                val (eventId, randId) = update
                dataBase.updateEventId(randId, eventId)
                // Example: local random ids [30, 10, 20] sort to [10, 20, 30]; an update pairing
                // event 501 with random id 20 finds index 1, and the new event 501 takes that
                // event's unique id.
                val origEvUniqueId = originals[originals.binarySearch { compareValues(it.randomId, randId) }].uniqueId
                events[events.binarySearch { compareValues(it.event.id, eventId) }].event.uniqueId = origEvUniqueId
            }
            updateHandlerProvider.get().processOnWorker(updates)
        }
    }

    fun observeChat(id: Long): Flowable<List<Chat>> {
        return dataBase.observeTagChats(id)
    }

    fun observeUsers(chatId: Long): Flowable<List<User>> {
        return dataBase.observeUsers(chatId)
    }

    fun observeChats(): Flowable<List<Chat>> {
        return dataBase.observeChats()
    }

    fun getUsers(chatId: Long): List<User> {
        return dataBase.getUsers(chatId)
    }

    fun updateChatState(chatId: Long, timestamp: Long) {
        dataBase.updateChatState(chatId, timestamp)
    }


    fun saveUpdatesState(state: UpdatesState) {
        dataBase.saveUpdatesState(state)
    }

    fun saveEventToLocal(event: Event): Completable = dataBase.saveEvent(event)
    fun getTaskById(id: Long): Task = dataBase.getTaskById(id)

    /** The task that the file with this id is attached to, if any. */
    fun getTask2(fileId: Long): Task? = dataBase.getTaskByFileId(fileId)

    fun removeUsersLocally(userIds: List<Long>) {
        dataBase.removeUsers(userIds)
    }

    fun getChatWithEvents(uniquePeerId: String): Pair<Chat, List<Event>> {
        return dataBase.getChatWithEvents(uniquePeerId)
    }


    /**
     * The self user is stored synchronously in doOnSuccess, before the caller sees the result.
     */
    fun updatePhoto(file: FileBrief?): Single<User> {
        return apiManager.updatePhoto(authToken, file).doOnSuccess { user ->
            dataBase.saveSelfUserSync(user)
        }
    }


    /**
     * Fire-and-forget on io: the fetched info is saved, and its user is set on the event with this
     * unique id. Errors are printed.
     */
    fun loadUserInfo(eventId: String, userId: Long) {
        usersDataRepository.getUserInfoFromServer(authToken, userId).doOnSuccess { info ->
            dataBase.saveUserInfo(info)
            dataBase.updateEventUser(eventId, info.user)
        }.subscribeOn(Schedulers.io()).subscribe({ }, Throwable::printStackTrace)
    }

    fun updatePhone(phone: String): Single<RegData> {
        return authDataRepository.updatePhone(authToken, Phone(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun changeProfileName(firstName: String, lastName: String) {
        (jobManagerProvider.get().create(ChangeProfileNameJob::class.java.canonicalName!!) as ChangeProfileNameJob)
            .scheduleJob(firstName, lastName)
    }

    fun scheduleDeleteTeamGroup(teamId: Long) {
        (jobManagerProvider.get().create(DeleteTeamGroupJob::class.java.canonicalName!!) as DeleteTeamGroupJob)
            .scheduleJob(teamId)
    }

    /**
     * A single id is sent as a one-item list, so both methods schedule the same job.
     */
    fun scheduleDeleteContact(userId: Long) {
        scheduleDeleteContacts(listOf(userId))
    }

    fun scheduleDeleteContacts(userIds: List<Long>) {
        (jobManagerProvider.get().create(DeleteContactJob::class.java.canonicalName!!) as DeleteContactJob)
            .scheduleJob(userIds)
    }

    fun getTaskRemoteId(taskId: String): Long {
        return dataBase.getTaskRemoteId(taskId)
    }

    /**
     * Each id is marked failed in the store, not removed; clearLocalData passes the pending events
     * that no send job holds.
     */
    fun removeLocalIds(localIds: List<String>) {
        localIds.forEach { dataBase.markEventFailed(it) }
    }

    fun scheduleUpdateTask(localId: String, state: String) {
        (jobManagerProvider.get().create(UpdateTaskJob::class.java.canonicalName!!) as UpdateTaskJob)
            .scheduleJob(localId, state)
    }

    fun getTask(localId: String): Task = dataBase.getTask(localId)

    fun removeEventsFromPeerCache(peer: Long, userIds: List<Long>) {
        enqueueAddMembers(listOf(peer), userIds)
    }


    fun getContactUpdates(userIds: List<Long>): Single<UpdateContacts> = apiManager.getUpdateContacts(authToken, userIds)


    /**
     * One retry after a failure; completion is delivered on the main thread.
     */
    fun updateOnlineStatus(online: Boolean): Completable {
        return apiManager.updateStatus(authToken, online).retry(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Reads isDataLoaded, a different store check from the isLoggedIn flag that isDataLoaded() in
     * this class returns.
     */
    fun isLocalDataLoaded(): Boolean {
        return dataBase.isDataLoaded()
    }

    fun deleteAction(localId: String) {
        (jobManagerProvider.get().create(DeleteActionJob::class.java.canonicalName!!) as DeleteActionJob)
            .scheduleJob(localId)
    }

    fun clearChatLocally(uniquePeerId: String) {
        dataBase.clearChat(uniquePeerId)
    }

    fun deleteTaskLocally(localId: String) {
        dataBase.deleteTask(localId)
    }

    /**
     * Requests from one below upTo, never below 0: upTo 100 starts at 99, and upTo 0 stays at 0.
     * Reply targets are loaded first, and the Boolean comes from saveChatHistory.
     */
    fun loadChatHistory(peer: Peer, upTo: Long): Single<Boolean> {
        return loadChatHistory(peer, max(0L, upTo - 1L), 0, 20).flatMap { data ->
            loadReplyTargets(data.events).andThen(dataBase.saveChatHistory(data)).hide()
        }.compose(getSchedulersTransformer())
    }



    fun getUsersByIds(userIds: Array<Long>): Flowable<List<User>> = dataBase.observeUsersByIds(userIds)

    fun getMediaByIds(ids: List<String>): Flowable<List<Media>> {
        return dataBase.getMediaByServerIds(ids)
    }

    fun sendVerificationCode(phone: String, email: String, invite: String): Single<RegData> {

        return authDataRepository.sendCode(Phone(phone), Email(email), invite)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun signIn(phone: String, email: String, code: String, codeHash: String): Single<User> {

        return authenticateWithSignRequest(authDataRepository.signIn(Phone(phone), Email(email), code, codeHash))
    }

    fun signUp(phone: String, email: String, code: String, codeHash: String, firstName: String): Single<User> {

        return authenticateWithSignRequest(authDataRepository.signUp(Phone(phone), Email(email), code, codeHash, firstName))
    }


    fun getNotifyModes(): Observable<NotifyMode> {
        return dataBase.observeNotifyMode()
    }

    fun removeLocalEvent(localId: String) {
        dataBase.deleteLocalEvent(localId)
    }

    override fun setFreezeMutedChats(freezeMuted: Boolean) {

        usersDataRepository.setFreezeMutedChats(freezeMuted)
    }

    fun updateLocalPreference(enabled: Boolean) {
        dataBase.updatePreference(enabled)
    }

    // Emits the locally stored count and refreshes it from the server on subscription
    @SuppressLint("RxLeakedSubscription")
    fun getSharedFilesCount(peer: Peer): Flowable<Int> {
        return dataBase.getSharedFilesCount(peer.peerId, peer.type).doOnSubscribe {
            // The count is the number of events in the reply; 14 events store 14 through
            // setChatCount.
            apiManager.getSharedFiles(authToken, peer)
                .map { events -> return@map events.events.count() }
                .doOnSuccess { dataBase.setChatCount(peer.peerId, peer.type, it!!) }
                .compose(getSchedulersTransformer())
                .subscribe({ }, { Timber.e(it) })
        }
    }

    fun updatePeerValue(uniquePeerId: String, l: Long) {
        dataBase.updateChatLastEvent(uniquePeerId, l)
    }

    /**
     * The id of the peer's last event, as updatePeerValue stores it; 0 when no chat is stored.
     */
    fun getUserIdByPeer(uniquePeerId: String): Long = dataBase.getChat(uniquePeerId)?.lastEventId ?: 0L

    fun getMessageDraft(peer: Peer): MessageDraft? {
        return dataBase.getMessageDraft(peer)
    }

    fun getPeerUnreadCount(uniquePeerId: String): Int {
        return dataBase.getUnreadCount(uniquePeerId)
    }

    fun getLocalIdForPeer(messageId: Long, peerType: String?): String {
        return dataBase.getEventUniqueId(messageId, peerType)
    }

    fun observeAffectedHistoryForPeer(peer: Peer, historyHash: Long): Maybe<AffectedHistory> {
        return apiManager.getAffectedHistory(authToken, peer, historyHash)
    }

    fun observeAffectedHistory(hubId: Long, peerType: String): Maybe<AffectedHistory> {
        return apiManager.getAffectedHistory(authToken, hubId, peerType)
    }

    //CHAT SETINGS
    fun scheduleChatDeletion(peerType: String, id: Long) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(DeleteChatJob::class.java.canonicalName!!) as DeleteChatJob
        job.scheduleJob(peerType, id)
    }


    //TAGS MANAGEMENT
    fun scheduleTagDeletion(tagId: Long) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(DeleteTagJob::class.java.canonicalName!!) as DeleteTagJob
        job.scheduleJob(tagId)
    }

    fun scheduleMemberRoleUpdate(tagId: Long, tagMemberId: Long, role: String) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(UpdateMemberRoleJob::class.java.canonicalName!!) as UpdateMemberRoleJob
        job.scheduleJob(tagId, tagMemberId, role)
    }

    fun scheduleGroupUserRemoval(usersIds: List<Long>, chatIds: List<Long>) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(DeleteUsersFromGroupJob::class.java.canonicalName!!) as DeleteUsersFromGroupJob
        job.scheduleJob(usersIds, chatIds)
    }

    /**
     * Runs on io. Hubs that are not teams are dropped; the default group ids of the rest and
     * tagId, as a one-item list, go to scheduleGroupUserRemoval.
     */
    fun syncTeamGroups(tagId: Long, hubIds: List<Long>) {
        Schedulers.io().scheduleDirect {
            val groupIds = dataBase.getTagsByIds(hubIds.toTypedArray()).filter { it.isTeam }.map { it.defaultGroupId }
            val userId = tagId
            scheduleGroupUserRemoval(groupIds, listOf(userId))
        }
    }

    /**
     * Same lookup as syncTeamGroups, but the team groups and tagId go to enqueueAddMembers.
     */
    fun syncTeamGroupsInBackground(tagId: Long, hubIds: List<Long>) {
        Schedulers.io().scheduleDirect {
            val groupIds = dataBase.getTagsByIds(hubIds.toTypedArray()).filter { it.isTeam }.map { it.defaultGroupId }
            val userId = tagId
            enqueueAddMembers(groupIds, listOf(userId))
        }
    }

    // Applies the roles locally when the group is known, otherwise loads the group from the server
    @SuppressLint("CheckResult")
    fun updateGroupRoles(groupId: Long, roles: List<Role>) {
        if (dataBase.hasGroupInfo(groupId)) {
            dataBase.saveGroupRoles(groupId, roles)
        } else {
            // On this path the roles argument is not applied; fetchGroupInfo saves the info the
            // server returns.
            fetchGroupInfo(groupId).subscribe({ }, { Timber.e(it) })
        }
    }

    /**
     * The invite from the server is saved under the group id before completion is delivered on the
     * main thread.
     */
    fun createGroupInvite(groupId: Long): Completable {
        return groupsDataRepository.createInvite(authToken, groupId)
            .map { dataBase.saveGroupInvite(groupId, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    /**
     * The container is applied first; the result is the first tag in it, or an empty Optional when
     * it holds none.
     */
    fun createTeam(tag: String): Single<Optional<Tag>> =
        apiManager.teamsCreate(authToken, tag)
            .doOnSuccess { container -> updateHandlerProvider.get().handleUpdate(container) }
            .map { updateContainer -> Optional.ofNullable(updateContainer.tags.firstOrNull()) }

    fun renameTeam(teamId: Long, title: String): Single<UpdateContainer> =
        apiManager.updateGroupTitle(authToken, teamId, title)

    /**
     * The returned update is applied on io before completion reaches the main thread.
     */
    fun deleteTeam(teamId: Long): Completable =
        apiManager.teamsDelete(authToken, teamId)
            .doOnSuccess { container -> updateHandlerProvider.get().handleUpdate(container) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()

    fun saveTasksSort(listId: Long, sortOrder: Int) {
        tasksDataRepository.saveTasksSort(listId, sortOrder)
    }

    fun deleteTaskUser(taskId: Long, userId: Long): Maybe<UpdateContainer> {
        return tasksDataRepository.tasksDeleteUser(authToken, taskId, userId)
    }

    fun scheduleTaskDetailsUpdate(localId: String, details: String) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(UpdateTaskDetailsJob::class.java.canonicalName!!) as UpdateTaskDetailsJob
        job.scheduleJob(localId, details)
    }

    fun scheduleTaskNotesUpdate(localId: String, notes: String) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(UpdateTaskNotesJob::class.java.canonicalName!!) as UpdateTaskNotesJob
        job.scheduleJob(localId, notes)
    }

    fun getTaskMemberIds(localTaskId: String): Set<Long> {
        return dataBase.getTaskMemberIds(localTaskId)
    }

    // Network errors are retried with exponential delay until the sixth attempt, other errors are passed on
    internal fun retryWithBackoff(error: Throwable, attempt: Int): Flowable<Long> {
        return when (error) {
            is IOException -> when (attempt) {
                // Example: attempts 1 to 5 wait 1, 2, 4, 8 and 16 seconds; attempt 6 passes the
                // network error on.
                6 -> Flowable.error(error)
                else -> Flowable.timer(Math.pow(2.0, (attempt - 1).toDouble()).toLong(), TimeUnit.SECONDS, Schedulers.computation())
            }
            else -> Flowable.error(error)
        }
    }

    fun fetchUpdates(fromId: Long, toId: Long): Single<UpdateContainer> =
        apiManager.getUpdates(authToken, fromId, toId)


    fun getEventsByMessageIds(messageIds: List<String>): List<Event> {
        return dataBase.findEventsByIds(messageIds)
    }

    /**
     * True when the server returned at least one of the events; the events are saved before the
     * result is given.
     */
    fun loadEvents(eventIds: List<Long>): Single<Boolean> {
        return apiManager.getEvents(authToken, eventIds)
            .subscribeOn(Schedulers.io())
            .flatMap {
                dataBase.saveEventsList(it).andThen(Single.just(it.events.isNotEmpty()))
            }
    }

    // Reloads the latest history of every chat affected by the deleted events
    fun processDeletedEvents(updates: List<UpdateEventsDeleted>) {
        if (updates.isEmpty()) {
            return
        }
        // Each chat holding a deleted id reloads one event from its last event id, so its latest
        // event is up to date again. The reloads run on io, at most maxConcurrency at a time, and
        // their errors are only logged.
        val reloads = ArrayList<Flowable<*>>()
        val deletedIds = updates.flatMap { it.ids }
        for (chat in dataBase.getChatsByEventIds(deletedIds)) {
            reloads.add(loadChatHistory(chat.requirePeer, chat.lastEventId, -1, 1)
                .flatMapPublisher {
                    loadReplyTargets(it.events).andThen(dataBase.insertEventsList(it))
                })
        }
        if (reloads.isNotEmpty()) {
            Flowable.merge(reloads, maxConcurrency).subscribeOn(Schedulers.io()).subscribe({ }, { Timber.e(it) })
        }
        // The deletions are applied to the store right away, without waiting for the reloads.
        dataBase.applyDeletedEvents(updates)
    }

    // Produces one event per url run, holding only the url text
    override fun splitEventsByUrls(events: EventsList): List<Event> {

        // Senders are looked up by id from the users that came with the page.
        val userMap = mutableMapOf<Long, User>()
        events.users.forEach {
            userMap.put(it.id, it)
        }

        val eventsSequence = events.events.flatMap { foundEvent ->

            val text = foundEvent.text
            // Only runs of type "url" are kept: an event with two url runs gives two events, and
            // one with none gives none.
            val eventsForUrls = foundEvent.runs.filter {
                it.type == "url"
            }
                .map { carry ->
                    val eventWithRun = Event(foundEvent)
                    // Each copy starts as a full copy of the event; only its text is replaced by
                    // the run's substring and its sender set. The sender is null when it was not
                    // in the page's users.
                    val indexes = Run.getStartAndEndIndex(text, carry)
                    val newText = text.substring(indexes.first, indexes.second)
                    eventWithRun.text = newText
                    eventWithRun.sender = userMap[eventWithRun.senderId]
                    eventWithRun
                }

            eventsForUrls
        }

        return eventsSequence
    }

    // Refreshes the blocked users from the server whenever the local list is subscribed to
    fun getBlockedUsers(): Flowable<List<User>> {
        return dataBase.getBlockedUsers().doOnSubscribe {
            // Each subscription starts its own coroutine on Dispatchers.IO in GlobalScope, so the
            // refresh keeps running after the subscriber leaves. Failures are only logged.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    loadBlockedUsers()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }




    /**
     * On success the store is cleared before the new sign is saved, so nothing from an earlier
     * account stays next to the new one; a fresh UpdatesState makes the next loadData a cold load.
     * These writes run on io, and the token job is scheduled after the switch to the main thread.
     */
    fun authenticateWithGoogle(idToken: String, invite: String): Single<Sign> =
        authDataRepository.authGoogle(idToken, invite)
            .doOnSuccess {
                dataBase.clear()
                dataBase.saveSign(it)
                dataBase.setSignedIn(true)
                dataBase.saveUpdatesState(UpdatesState())
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                (jobManagerProvider.get().create(RegisterTokenJob::class.java.canonicalName!!) as RegisterTokenJob).scheduleJob()
            }

    /**
     * Same steps as authenticateWithGoogle for phone or email sign-in and sign-up, then only the
     * user is passed on.
     */
    private fun authenticateWithSignRequest(request: Single<Sign>): Single<User> =
        request.doOnSuccess {
            dataBase.clear()
            dataBase.saveSign(it)
            dataBase.setSignedIn(true)
            dataBase.saveUpdatesState(UpdatesState())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                (jobManagerProvider.get().create(RegisterTokenJob::class.java.canonicalName!!) as RegisterTokenJob).scheduleJob()
            }
            .map { it.user }


    fun observeChats(showRooms: Boolean, showTasks: Boolean): Flowable<List<Chat>> =
        dataBase.observeChats(showRooms, showTasks)

    fun updatePeerReadState(peer: Peer, queryTime: Long) {
        // history already available locally, otherwise load it from the server
        if (dataBase.isHistoryLoaded(peer.getUniquePeerId(), queryTime)) {
            dataBase.updatePeerReadState(peer, queryTime)
        } else {
            loadChatAround(peer, queryTime)
                .subscribeOnIoForErrors()
        }
    }

    fun getChat(peer : Peer) : Chat? = dataBase.getChat(peer.getUniquePeerId())

    /**
     * The task is stored first and then added to the orders of its tags.
     */
    fun saveTask(task: Task) {
        dataBase.saveTask(task)
        scheduleTaskTags(task)

    }

    /**
     * Only stores the media for the peer; no send starts here.
     */
    fun sendMedia(peerId: String, media: Media) {
        dataBase.saveMedia(peerId, media)

    }

    fun getPendingEvents(): Map<String, Event> = dataBase.getPendingEvents()

    /**
     * Run every 30 s in the foreground: drops the pending local events that no queued send job
     * will deliver any more.
     */
    fun clearLocalData() {
        val pending = getPendingEvents()
        if (pending.isEmpty()) return
        // Reads the job requests that carry SendEventJob's tag and takes the LOCAL_EVENT_ID extra
        // of each, with "" when the extra is missing.
        val queued = com.evernote.android.job.JobManager.instance()
                .getAllJobRequestsForTag(com.bririnix.android.model.jobs.SendEventJob::class.java.canonicalName!!)
                .map { it.extras.getString("LOCAL_EVENT_ID", "") }
        // Example: pending a, b and c with a job only for a marks b and c failed.
        val orphans = pending.keys.filter { it !in queued }
        if (orphans.isNotEmpty()) removeLocalIds(orphans)
    }

    fun observeUnreadCounts(): Flowable<Pair<Int, Int>> = dataBase.observeUnreadCounts()

    fun fetchUpdatesRangeFor(from: Long, to: Long): Maybe<UpdateContainer> =
        apiManager.fetchUpdatesRange(authToken, from, to).toMaybe()

    fun setNotifyVibrate(enabled: Boolean) {
        dataBase.setNotifyVibrate(enabled)
    }

    fun setAutoSync(sync: Boolean) {
        dataBase.setAutoSync(sync)

    }

    fun getLocalTaskDate(localTaskId: String): Date? = dataBase.getTaskDate(localTaskId)

    fun setOfflineMode(on: Boolean) {
        dataBase.setOfflineMode(on)
    }

    fun deleteUsers(userIds: Array<Long>) {
        dataBase.deleteUsers(userIds)
    }

    fun saveUser(user: User) {
        dataBase.saveUser(user)
    }

    fun observeMessageDraft(peer: Peer): Flowable<MessageDraft> {
        return dataBase.observeMessageDraft(peer)
    }

    /**
     * A task id of 0 or below, or no users, does nothing. Each user is assigned by its own
     * request, up to maxConcurrency at once; a failed request just completes, so the other users
     * still go through. Each returned container is applied through saveUpdate.
     */
    fun setUsersTasks(taskId: Long, userIds: List<Long>) {
        if (taskId <= 0 || userIds.isEmpty()) return
        Flowable.fromIterable(userIds)
            .flatMapMaybe({
                setTaskAssignee(taskId, it)
                    .toMaybe().onErrorComplete { true }
            }, true, maxConcurrency)
            .subscribe({ container -> saveUpdate(container) })


    }

    /** Adds the users to the group (groups/addUser), with the same rules as updateUsersStatus. */
    fun addGroupUsers(groupId: Long, userIds: List<Long>) {
        if (groupId <= 0 || userIds.isEmpty()) return
        Flowable.fromIterable(userIds)
            .flatMapMaybe({ apiManager.addGroupUser(authToken, groupId, it).toMaybe().onErrorComplete { true } }, true, maxConcurrency)
            .subscribe({ container -> saveUpdate(container) })
    }

    /**
     * Each user is removed through deleteGroupUser with taskId as the group id, with the same
     * guard and error handling as setUsersTasks.
     */
    fun updateUsersStatus(taskId: Long, userIds: List<Long>) {
        if (taskId <= 0 || userIds.isEmpty()) return
        Flowable.fromIterable(userIds)
            .flatMapMaybe({
                apiManager.deleteGroupUser(authToken, taskId, it)
                    .toMaybe().onErrorComplete { true }
            }, true, maxConcurrency)
            .subscribe({ container -> saveUpdate(container) })
    }

    fun setGroupAllAdmins(groupId: Long, permission: Boolean) {
        (jobManagerProvider.get().create(SwitchGroupAllAdminsJob::class.java.canonicalName!!) as SwitchGroupAllAdminsJob).scheduleJob(groupId, permission)
    }

    fun setTasksSort(tag: Long, sort: Int) {
        (jobManagerProvider.get().create(SwitchTasksSortJob::class.java.canonicalName!!) as SwitchTasksSortJob).scheduleJob(tag, sort)
    }

    fun updateGroupName(groupId: Long, newName: String) {
        dataBase.updateGroupName(groupId, newName)
    }

    fun updatePeerDeleted(uniquePeerId: String, deleted: Long) {
        dataBase.updatePeerDeleted(uniquePeerId, deleted)
    }

    fun updatePeerTime(uniquePeerId: String, time: Long) {
        dataBase.updatePeerTime(uniquePeerId, time)
    }

    fun updateTaskStatus(taskId: Long, tag: Long): Single<UpdateContainer> = tasksDataRepository.updateTaskStatus(authToken, taskId, tag)

    fun revokeAssignee(taskId: Long): Single<UpdateContainer> = tasksDataRepository.revokeAssignee(authToken, taskId)

    fun setTaskAssignee(taskId: Long, userId: Long): Single<UpdateContainer> = apiManager.setTaskAssignee(authToken, taskId, userId)

    fun saveTaskAssignee(localTaskId: String, assigneeId: Long) {
        dataBase.setTaskAssignee(localTaskId, assigneeId)
    }

    fun updateLocalTaskFlag(localTaskId: String, flags: Long) {
        dataBase.updateLocalTaskFlag(localTaskId, flags)
    }

    fun updateTaskTitle(taskId: Long, title: String): Single<Update> = apiManager.updateTaskTitle(authToken, taskId, title)

    private fun scheduleTaskTags(task: Task) {
        addTaskToOrders(task.id, task.tagIdsArray)
    }

    /**
     * The stored tags emit at once; each subscription also starts syncHubs in the background.
     */
    fun loadTags(userRole: Boolean): Flowable<List<Tag>> {
        return dataBase.loadTagsList(userRole).doOnSubscribe {
            syncHubs().subscribeOnIoForErrors()
        }
    }

    fun updateTaskDetails(taskId: Long, details: String): Single<UpdateContainer> {
        return tasksDataRepository.tasksUpdateDetails(authToken, taskId, details)
    }

    /**
     * The groups, users and tags that came with the page are saved here; the events are saved by
     * the callers.
     */
    private fun loadChatHistory(peer: Peer, start: Long, limit: Int, offset: Int): Single<EventsList> {
        return apiManager.getChatHistory(authToken, peer, start, limit, offset).subscribeOn(Schedulers.io()).doOnSuccess {
            dataBase.saveEntities(it.groups, it.users, it.tags)
        }
    }

    fun deleteTaskAttachment(localTaskId: String, id: Long) {
        (jobManagerProvider.get().create(DeleteTaskAttachmentJob::class.java.canonicalName!!) as DeleteTaskAttachmentJob).scheduleJob(localTaskId, id)

    }

    fun updateUserName(firstName: String, lastName: String): Single<User> =
        apiManager.updateUserName(authToken, firstName, lastName)

    fun fetchUpdates(state: Long, updatedAt: Date, limit: Int): Single<UpdatesList> {
        // -2 marks an invalid updates state
        if (state == -2L) {
            return Single.error(ServerError(ErrUpdatesStateInvalid))
        }
        // Entities are saved on every successful reply. retryTransformer retries a failure after
        // waits of 1, 2 and up to 6 seconds. Then every qualifying group event's peer id is
        // collected without duplicates and its group info fetched. The reply is returned only
        // after all fetches succeed, and the first failure fails it.
        return apiManager.updatesList(authToken, state, updatedAt, limit)
            .doOnSuccess {
                dataBase.saveEntities(it.groups, it.users, it.tags)
            }
            .compose(retryTransformer())
            .compose(identityTransformer())
            .flatMap { baseResponse ->
                Flowable.fromIterable(baseResponse.updates)
                    .filter { it is UpdateEventNew }
                    .cast(UpdateEventNew::class.java)
                    .map { it.event }
                    .filter(SystemEventPredicate)
                    .filter(GroupActionEventFilter)
                    .map(PeerIdMapper)
                    .distinct()
                    .flatMapCompletable({
                        fetchGroupInfo(it).ignoreElement()
                    }, false, maxConcurrency)
                    .andThen(Single.just(baseResponse))

            }
    }

    /**
     * Reloads the event from the database, marks it as sending and hands it to the server;
     * marks it as failed when that fails.
     */
    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun sendEvent(event: Event) {
        // When the event is no longer stored, the filter ends the chain empty and nothing is sent.
        Single.just(event.uniqueId)
            .observeOn(Schedulers.io())
            .map { eventId -> dataBase.getEvents(listOf(eventId)) }
            .filter { it.isNotEmpty() }
            .map { it[0] }
            .doOnSuccess { dataBase.setEventState(it.uniqueId, Event.EventState.SENDING) }
            .doOnError { dataBase.setEventState(event.uniqueId, Event.EventState.ERROR) }
            .flatMap { sendEventToApi(it) }
            .subscribe({ }, { Timber.e(it) })
    }

    /**
     * No stored media or no file gives an empty UpdateContainer without a request. A thumbnail is
     * attached when the file has a thumbId.
     */
    fun attachFileToTaskForChat(taskId: Long, mediaId: Long): Single<UpdateContainer> {
        return dataBase.getMedia(mediaId)
            ?.file
            ?.let { file ->
                apiManager.attachFile(
                    authToken, taskId, file,
                    file.thumbId?.let { dataBase.getFile(it) }
                )
            } ?: Single.just(UpdateContainer())

    }

    /**
     * Sends a pending event; simple and forwarded events schedule a retry job when sending fails.
     */
    private fun sendPendingEvent(event: PendingEvent): Flowable<*> = when (event) {
        is SimplePendingEvent -> {
            val (pendingEvent) = event
            val localUniqueId = pendingEvent.uniqueId
            // Contact events go through sendEvent2, whose empty result after a failed send makes
            // toSingle fail with NoSuchElementException. The other simple events use the text
            // endpoint.
            val single: Single<UpdateEventNew> = if (pendingEvent.hasContact())
                sendEvent2(pendingEvent).toSingle()
            else
                sendEvent(pendingEvent, localUniqueId)
            // On failure a SendEventJob is scheduled with the local unique id, and the error
            // becomes an empty Flowable so the queue moves on.
            single
                .doOnError {
                    Timber.e(it)
                    (jobManagerProvider.get().create(SendEventJob::class.java.canonicalName!!) as SendEventJob).scheduleJob(localUniqueId)
                }
                .toFlowable()
                .onErrorResumeNext(Flowable.empty<UpdateEventNew>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        is MediaPendingEvent -> {
            // Images use the image endpoint and everything else the file endpoint. Failures are
            // handled in handleSendResult by marking the event failed; no retry job is scheduled.
            val (mediaEvent, mediaType, localFileId) = event
            val single = if (mediaType == "image")
                sendImageEvent(mediaEvent)
            else
                sendMediaEvent(mediaEvent, localFileId)
            single.toFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        else -> {
            // The forwarded events are stored synchronously before the server call. When
            // forwarding fails, a ForwardEventsJob gets both peers' unique ids and the events'
            // unique ids, and the error becomes an empty Flowable.
            val (srcPeer, dstPeer, fwdEvents) = event as ForwardPendingEvent
            Flowable.just(fwdEvents)
                .doOnNext {
                    // store the forwarded events locally
                    dataBase.saveEventsSync(it)
                }
                .concatMap {
                    forwardEvents2(srcPeer, dstPeer, fwdEvents).toFlowable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    (jobManagerProvider.get().create(ForwardEventsJob::class.java.canonicalName!!) as ForwardEventsJob)
                        .scheduleJob(srcPeer.uniquePeerId,
                            dstPeer.uniquePeerId, fwdEvents.map { it.uniqueId })
                    Timber.e(error)
                }
                .onErrorResumeNext(Flowable.empty<UpdateContainer>())
        }
    }




    /**
     * The confirmed user is stored on io before delivery on the main thread.
     */
    fun confirmPhoneUpdate(phone: String, code: String, codeHash: String): Single<User> {
        return authDataRepository
                .updatePhoneConfirm(authToken, Phone(phone), code, codeHash).doOnSuccess {
                    dataBase.saveUser(it)
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Creates a tag with the given name.
    fun createTag(tag: String): Single<Long> {
        // The returned tags are saved as the hub order, and the result is the id of the first one;
        // an empty list fails the Single with NoSuchElementException.
        return apiManager.createTag(authToken, tag).doOnSuccess {
            saveHubsOrder(it)
        }.map { it.first().id }
                .compose(identityTransformer())
    }

    /**
     * The flags are added to the stored tutorial flags that isFlagSet reads.
     */
    fun trimCache(flags: Int) {
        dataBase.addTutorialFlags(flags)
    }

    fun resetCache() {
        dataBase.addTutorialFlags(31)
        dataBase.setTutorialChecked()
    }

    fun scheduleTagUpdate(tagId: Long, newName: String, oldName: String) {
        (jobManagerProvider.get().create(UpdateTagJob::class.java.canonicalName!!) as UpdateTagJob)
                .scheduleJob(tagId, newName, oldName)
    }

    /**
     * -1 from the store means the username is not stored, and the server is asked. A server
     * failure also gives -1: stored 42 gives 42; not stored and unknown to the server gives -1.
     */
    fun resolveUserId(username: String): Single<Long> {
        return Single.fromCallable(Callable {
            dataBase.getUserIdByUsername(username)
        }).flatMap(Function<Long, Single<Long>> {
            if (it != -1L) {
                Single.just(it)
            } else
                apiManager.resolveUsername(authToken, username)
                        .map { user -> user.id }
                        .onErrorReturnItem(-1L)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A groupId of 0 returns the task untouched; otherwise the group is looked up, blocking, and
     * set on the same task object.
     */
    fun attachGroup(task: Task): Task {
        if (task.groupId == 0L) {
            return task
        }
        task.group = getGroup(task.groupId)
        return task
    }

    fun getUnreadCounts(): Map<Long, Int> {
        return dataBase.filesQueue()
    }

    fun scheduleTaskStatusUpdate(taskId: String, statusId: Long) {
        (jobManagerProvider.get().create(UpdateTaskStatusJob::class.java.canonicalName!!) as UpdateTaskStatusJob)
                .scheduleJob(taskId, statusId)
    }

    fun getPeerUserIds(peer: Peer): Set<Long> {
        return dataBase.getPeerIdsByType(peer)
    }

    fun scheduleContactNameChange(contact: Contact) {
        (jobManagerProvider.get().create(ChangeContactNameJob::class.java.canonicalName!!) as ChangeContactNameJob)
                .scheduleJob(contact)
    }

    fun getTagsByIds2(tagIds: Array<Long>): Flowable<List<Tag>> {
        return dataBase.observeTagsByIds(tagIds)
    }

    fun getEvent2(eventId: Long, eventUniqueId: String?): Event? {
        return dataBase.getEvent(eventId, eventUniqueId)
    }

    fun scheduleAddAndTagContacts(remoteUserIds: List<Long>, tagId: Long) {
        (jobManagerProvider.get().create(AddAndTagContactJob::class.java.canonicalName!!) as AddAndTagContactJob)
                .scheduleJob(remoteUserIds, tagId)
    }

    /**
     * The text endpoint; on success the local event is confirmed with the server's time, id and
     * media before the update is applied. Unlike handleSendResult, errors reach the caller.
     */
    fun sendEvent(event: Event, localUniqueId: String): Single<UpdateEventNew> {
        return apiManager.sendTextEvent(authToken, event)
                .doOnSuccess { update ->
                    val date = update.event.sentAt
                    dataBase.confirmSentEvent(localUniqueId, date, update.event.id, update.event.media)
                    updateHandlerProvider.get().handleUpdate(update)
                }
    }

    fun sendTextMessage(peer: Peer, text: String, messageThreadId: Long, runs: List<Run>) {
        // A peer id of 0 returns without sending anything.
        if (peer.peerId == 0L) {return}
        Single.just(MessageDraft.createMessageDraft(text, messageThreadId, runs))
                .flatMapCompletable { draft ->
                    sendDraft(peer, draft, true)
                    val now = TrueTime.now().time
                    dataBase.deleteFile(now)

                    // Runs on io; the Completable that actually gets subscribed is this server
                    // draft save.
                    apiManager.saveDraft(authToken, peer, draft)
                }.subscribeOnIoForErrors()
    }

    /**
     * The events are queued only after the store write completes.
     */
    fun forwardEvents(srcPeer: Peer, dstPeer: Peer, pendingFwdEvents: List<Event>): Completable {
        return dataBase.saveEvents(pendingFwdEvents)
                .doOnComplete(Action {
                    pendingEventsSubject
                            .onNext(ForwardPendingEvent(srcPeer, dstPeer, pendingFwdEvents))
                })
    }

    /**
     * No stored media or no file ends empty: nothing is sent, and the event is not marked failed
     * here. A thumbnail brief is sent when the file has a thumbId.
     */
    private fun sendMediaEvent(event: Event, mediaId: Long): Maybe<UpdateEventNew> {
        val savedMedia = dataBase.getMedia(mediaId)
        if (savedMedia != null) {
            val file = savedMedia.file ?: return Maybe.empty()
            val thumbInfo = file.thumbId?.let {
                dataBase.getFileBrief(it)
            }
            return apiManager.sendFileEvent(authToken, event, thumbInfo).handleSendResult(event)
        }
        return Maybe.empty()
    }

    /**
     * Images carry no file brief of their own, so they are sent through the image endpoint.
     */
    private fun sendImageEvent(event: Event): Maybe<UpdateEventNew> =
        apiManager.sendImageEvent(authToken, event).handleSendResult(event)

    fun updateChatFlag(chatId: Long, enabled: Boolean): Single<UpdateContainer> {
        return apiManager.updateChatFlag(authToken, chatId, enabled)
    }

    /**
     * The returned container is applied on io before the result reaches the main thread.
     */
    fun updateRole(group: Long, id: Long, role: String): Maybe<UpdateContainer> {
        return apiManager.updateGroupRole(authToken, group, id, role)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(Consumer<UpdateContainer> { saveUpdate(it) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The server event takes the local unique id, so confirmSentEvent and the update handler work
     * on the row created when the event was queued. On failure the event is marked failed and the
     * Maybe completes empty, so callers never receive a send error.
     */
    private fun Maybe<UpdateEventNew>.handleSendResult(sourceUpdate: Event) = doOnSuccess {
        val event: Event = it.event
        event.uniqueId = sourceUpdate.uniqueId
        dataBase.confirmSentEvent(sourceUpdate.uniqueId, event.sentAt, event.id, event.media)
        updateHandlerProvider.get().handleUpdate(it)
    }.doOnError(Consumer<Throwable> {
        Timber.e(it)
        dataBase.markEventFailed(sourceUpdate.uniqueId)
    }).onErrorResumeNext(Maybe.empty())

    fun setChatTags(peerId: String, tagIds: List<Long>) {
        dataBase.setChatTags(peerId, tagIds)
    }

    /**
     * moveTask reads the tag's order, blocking; when it is ready, an active task goes to the front
     * and any other state removes the task. Example: order [4, 9] with task 7 becoming active
     * gives [7, 4, 9].
     */
    fun updateTaskState(localId: String, state: String) {
        val moveTask = { tagId: Long, taskId: Long ->
            val result = tasksDataRepository.getTasksOrder(tagId).blockingFirst()
            if (result.isReady) {
                val order = result.order.toMutableList()
                if (state == "active") {
                    order.add(0, taskId)
                } else {
                    order.remove(taskId)
                }
                tasksDataRepository.saveTasksOrder(tagId, order)
            }
        }
        // An unknown local id does nothing.
        val task: Task? = dataBase.getTaskByLocalId(localId)
        when (task) {
            null -> {}
            else -> {
                val prevState = task.state
                dataBase.updateTaskState(localId, state)
                // The new state is stored before this check; when it equals the old one the orders
                // are left alone.
                if (prevState == state) {return}

                // Every tag of the task is updated, and then the list with id 0.
                task.tagIdsArray.forEach { moveTask(it, task.id) }
                moveTask(0L, task.id)
            }
        }
    }

    /**
     * The created contact is stored before the caller gets it.
     */
    fun createContact(contact: Contact): Single<User> =
            apiManager.createContact(authToken, contact).doOnSuccess {
                        dataBase.saveContact(it)
                    }
                    .compose(identityTransformer())

    // Creates a group for the given users, tags it and stores its roles locally.
    fun createTeamGroup(ids: List<Long>, tag: Long, addedToTeamIds: List<Long>, title: String, tagIds: List<Long>)
            : Single<Long> {
        // setUsersTasks only starts its requests and returns, so group creation does not wait for
        // the assignments.
        return Completable.fromAction(Action {
                    setUsersTasks(tag, addedToTeamIds)
                })
                .andThen(Single.fromCallable(Callable {
                    dataBase.getTagsByIds(tagIds.toTypedArray())
                })
                        .flatMap(Function<List<Tag>, Single<UpdateContainer>> {
                            // The first team tag among tagIds links the new group; with none the
                            // id is 0.
                            val isTeamTag = it.firstOrNull { it.isTeam }
                            val firstCommonTagId = isTeamTag?.id ?: 0L
                            apiManager.createGroup(authToken, ids, title, firstCommonTagId)
                                    .flatMap(Function<UpdateContainer, Single<UpdateContainer>> { update ->
                                        if (!tagIds.isEmpty()) {
                                            // The tags go on the first created group, and the
                                            // creation container, not the tag reply, is passed on.
                                            apiManager.addGroupTags(authToken,
                                                    Peer.generateUniqueId("group", update.groups.first().id),
                                                    tagIds = tagIds)
                                                    .map { update }
                                        } else {
                                            Single.just(update)
                                        }
                                    })
                        }).map {
                            // Roles from every UpdateGroupRoles are collected; with several
                            // UpdateEventNew the last one's event is kept.
                            val updates = it.updates
                            val group: Group = it.groups.first()
                            val roles: RealmList<Role> = RealmList<Role>()
                            var event: Event? = null
                            updates.forEach { update ->
                                when (update) {
                                    is UpdateGroupRoles -> {
                                        roles.addAll(update.roles)
                                    }
                                    is UpdateEventNew -> {
                                        event = update.event
                                    }
                                    else -> {}
                                }
                            }

                            val groupInfo = GroupInfo.createGroupInfo(group.id, group)
                            groupInfo.roles = roles
                            // The new group starts with NOTIFY_ALL before it is stored with its
                            // event.
                            groupInfo.notifyMode = NotifyMode.NOTIFY_ALL
                            dataBase.saveGroupEvent(groupInfo, event)
                            it
                        }.doOnSuccess {
                            // The container is unpacked by the update handler, and then the new
                            // group's id is returned.
                            updateHandlerProvider.get().unpackContainer(it)
                        }.map { it.groups.first().id })
                .compose(identityTransformer())
    }

    // changes archived property of the chat with given Peer Type
    fun scheduleArchiveChat(id: Long, peerType: String, isArchived: Boolean) {
        (jobManagerProvider.get().create(ArchiveChatJob::class.java.canonicalName!!) as ArchiveChatJob)
                .scheduleJob(id, peerType, isArchived)
    }

    fun attachMedia(localId: String, media: Media) {
        dataBase.setEventMedia(localId, media)
    }

    fun updateCounter(id: Long, count: Int) {
        dataBase.setUnreadCount(id, count)
    }

    fun storeSnapshot(groups: List<Group>, users: List<User>, tags: List<Tag>) {
        dataBase.saveGroupsUsersTags(groups, users, tags)
    }

    fun saveNotifyMode(notifyMode: NotifyMode) {
        dataBase.setNotifyMode(notifyMode)
    }

    fun saveLastSync(date: Date) {
        dataBase.setDateSeen(date)
    }

    fun scheduleDeleteEvents(peer: Peer, chatId: Long = 0L, unsentMessagesUniqueId: String = "", isChat: Boolean = false) {
        (jobManagerProvider.get().create(DeleteEventsJob::class.java.canonicalName!!) as DeleteEventsJob)
                .scheduleJob(peer, chatId, unsentMessagesUniqueId, isChat)
    }

    fun setSyncWindow(counter: Int) {
        dataBase.saveReviewDialogDecision(counter)
    }

    /**
     * The time (ms) the review prompts count from: set at registration and renewed each time
     * feedback is asked for; -1 turns the prompts off.
     */
    fun getLastUpdateId(): Long = dataBase.getRegistrationDate()

    /**
     * hideChat writes the same stored time that setReviewRequestTime writes.
     */
    fun setReviewRequestTime(time: Long) = dataBase.setRegistrationDate(time)

    fun hideChat(now: Long) = dataBase.setRegistrationDate(now)

    fun scheduleUserBlockChange(id: Long) {
        (jobManagerProvider.get().create(ChangeUserBlockedJob::class.java.canonicalName!!) as ChangeUserBlockedJob)
                .scheduleJob(id, true)
    }

    /**
     * The local notify mode is changed only after the server accepts it; errors are handled by
     * subscribeOnIoForErrors.
     */
    fun updateNotifySettings(chatId: Long, peerType: String, notifyMode: NotifyMode) {
        apiManager.updateNotifySettings(authToken, chatId, peerType, notifyMode)
                .doOnComplete(Action {
                    dataBase.setPeerNotifyMode(chatId, peerType, notifyMode)
                }).subscribeOnIoForErrors()
    }



    /**
     * Applies a server move of one task within a tag's saved order. The order is read blocking,
     * and an order that is not ready yet is left alone.
     */
    fun applyActionsMoved(updateActionsMoved: UpdateActionsMoved) {
        val tagId = updateActionsMoved.tagId
        val actionId = updateActionsMoved.id
        val position = updateActionsMoved.position

        // read tag
        val result = getTasksOrder(tagId).blockingFirst() as TasksOrderResult
        if (!result.isReady) {
            return
        }
        val order = result.order.toMutableList()
        // The move applies only when the moved id is present and the anchor exists, or the
        // position is "top"/"bottom". Otherwise the tag's tasks are reloaded and nothing is
        // saved.
        if (!(order.contains(actionId) && (position.position == "top" || position.position == "bottom" || order.contains(position.id)))) {
            deleteEventLocally(tagId)
            return
        }

        // The id is removed first, so the anchor's index below is taken from the shortened list.
        order.remove(actionId)

        // Example: [1, 2, 3, 4] with 4 moved "after" 2: removing 4 gives [1, 2, 3], 2 is at index
        // 1, and 4 goes to index 2, giving [1, 2, 4, 3].
        if (position.position == "top") {
            order.add(0, actionId)
        } else if (position.position == "after") {
            val index = order.indexOf(position.id)
            order.add(index + 1, actionId)
        } else if (position.position == "before") {
            val index = order.indexOf(position.id)
            order.add(index, actionId)
        } else if (position.position == "bottom") {
            order.add(actionId)
        } else {
            deleteEventLocally(tagId)
        }
        tasksDataRepository.saveTasksOrder(tagId, order)
    }


    fun scheduleAddCollaborators(localTaskId: String, addedToTeamIds: List<Long>, tagId: Long, userIds: List<Long>) {
        (jobManagerProvider.get().create(AddCollaboratorsJob::class.java.canonicalName!!) as AddCollaboratorsJob).scheduleJob(localTaskId, addedToTeamIds, tagId, userIds)
    }

    fun scheduleAddContact(userId: Long) {
        (jobManagerProvider.get().create(AddContactJob::class.java.canonicalName!!) as AddContactJob).scheduleJob(userId)
    }

    fun scheduleDeleteUsersFromTask(taskId: Long, userIds: Set<Long>) {
        (jobManagerProvider.get().create(DeleteUsersFromTaskJob::class.java.canonicalName!!) as DeleteUsersFromTaskJob).scheduleJob(taskId, userIds)
    }

    /**
     * Same move logic as applyActionsMoved, applied to the stored hub order with several ids at
     * once.
     */
    @SuppressLint("CheckResult")
    fun applyTagsMoved(updateTagsMoved: UpdateTagsMoved) {
        // apply to the local order
        val movedIds = updateTagsMoved.ids
        val position = updateTagsMoved.position

        // read the tags order
        val order = dataBase.loadTagIds()
        // if we have data to move, and anchor point in place, then do the switch
        if (!(order.containsAll(movedIds) && (position.position == "top" || position.position == "bottom" || order.contains(position.id)))) {
            // Nothing is moved when ids or anchor are missing; the hubs are reloaded instead, and
            // the result and errors are ignored.
            syncHubs().observeOn(AndroidSchedulers.mainThread()).subscribe(Action { }, Consumer<Throwable> { })
            return
        }

        // All moved ids are removed before the anchor is looked up.
        order.removeAll(movedIds)
        if (position.position == "top") {
            order.addAll(0, movedIds)
        } else if (position.position == "after") {
            val index = order.indexOf(position.id)
            order.addAll(index + 1, movedIds)
        } else if (position.position == "before") {
            // When the anchor is one of the moved ids it is gone after removeAll, indexOf gives
            // -1, and coerceAtLeast(0) puts the ids at the front.
            val index = order.indexOf(position.id).coerceAtLeast(0)
            order.addAll(index, movedIds)
        } else {
            // The moved tags are appended after the remaining ones, which also works when removal
            // empties the list.
            order.addAll(movedIds)
        }

        // The new order is written in one call.
        dataBase.saveHubsOrder(order)
    }

    /**
     * Moves a task within a tag's order on an io thread: the new order is saved at once and then
     * sent to the server. A refusal restores the old order, and some server errors reload the
     * tag's tasks.
     */
    fun moveTaskInTag(fromIndex: Int, toIndex: Int, tagId: Long) {
        Schedulers.io().scheduleDirect {
            // read
            val result = tasksDataRepository.getTasksOrder(tagId).blockingFirst() as TasksOrderResult
            if (!result.isReady) {
                // order not ready
                deleteEventLocally(tagId)
                return@scheduleDirect
            }
            val order = result.order
            val mutableOrder = order.toMutableList()

            // save local new order
            val event = mutableOrder.removeAt(fromIndex)
            mutableOrder.add(toIndex, event)
            tasksDataRepository.saveTasksOrder(tagId, mutableOrder)

            // sync with server
            // move target event under tagId just below anchorId
            val position = if (fromIndex < toIndex)
                Position("after", mutableOrder[toIndex - 1])
            else if (toIndex == 0)
                Position("top", -1)
            else
                Position("after", mutableOrder[toIndex - 1])

            try {
                // order is the list read before the change, since the edits were made on a copy,
                // so a false reply restores it exactly.
                val rollBackNeeded = !(apiManager.sendEventMoved(authToken, mutableOrder[toIndex], position, tagId).blockingGet() as Boolean)
                if (rollBackNeeded) {
                    // roll back
                    tasksDataRepository.saveTasksOrder(tagId, order)
                }
            } catch (e: Exception) {
                // Only a missing action or an invalid tag reloads the tag's tasks. Any other
                // exception is ignored, and the optimistic order stays.
                if (e is ServerError)
                    if (e.errorCode == ServerError.ErrorCode.ErrActionNotFound || e.errorCode == ServerError.ErrorCode.ErrTagInvalid)
                        deleteEventLocally(tagId)
            }
        }
    }

    /**
     * Loads the peer's history page starting 10 events back from tagId and saves it after its
     * reply targets.
     */
    private fun loadHistory(tagId: Long, peer: Peer): Completable {
        return apiManager.getChatHistory(authToken, peer, tagId, -10, 20)
            .flatMapCompletable { history: EventsList ->
                loadReplyTargets(history.events).andThen(dataBase.saveEventsList(history))
            }.subscribeOn(Schedulers.io())
    }

    /**
     * A stored event id above 0 is used as is; otherwise a page of 30 around the date is loaded.
     */
    fun jumpToDate(peer: Peer, sentAt: Date): Single<Long> {
        // query local db if we have data
        return dataBase.jumpToDate(peer, sentAt).observeOn(Schedulers.io()).flatMap { eventId: Long ->
            if (eventId > 0) Single.just(eventId)
            else
            // not there, load data from the server
                apiManager.getChatHistory(authToken, peer, 0L, -10, 30, sentAt)
                    .flatMap { eventsList: EventsList ->
                        val event = eventsList.events.getOrNull(Math.min(eventsList.events.size - 1, 10))
                        // The event at index 10 is picked, or the last one on shorter pages: 30
                        // events pick index 10, 4 pick index 3, and none gives 0 without saving.
                        val latestEventId: Long = event?.id ?: 0L
                        if (latestEventId == 0L) {
                            Single.just(0L)
                        } else {
                            loadReplyTargets(eventsList.events).andThen(dataBase.saveEventsList(eventsList))
                                .andThen(Completable.fromAction { dataBase.markPeerRead(peer, latestEventId) })
                                .toSingle(Callable { latestEventId })
                        }
                    }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun createTaskAsync(title: String? = null, listTag: Long? = null, listTitle: String? = null, tagIds: List<Long> = emptyList(), dueAt: Date? = null, eventId: Long = 0L, priority: Int = 600): Flowable<Pair<String, Long>> {
        // The same random tag goes to the store and to the job, so the job can find the row the
        // store created.
        val newTaskTag = UUID.randomUUID().toString()
        return dataBase.createTaskAsync(newTaskTag, title, listTag, listTitle, tagIds, dueAt, eventId, priority).map { pair: Pair<String, Long> ->
            val action = pair.second
            addMembers(action, tagIds)
            // schedule the creation job for a task with a negative id
            if (pair.second < 0L)
                (jobManagerProvider.get().create(CreateTaskJob::class.java.canonicalName!!) as CreateTaskJob).scheduleJob(newTaskTag, title, listTag, listTitle, tagIds, dueAt, eventId, priority)
            pair
        }
    }

    fun uploadFileFromPath(fileId: Long, chunkSize: Int, filePath: String?): Flowable<Int> {
        // A null path fails at once; the file stream is opened only when the Flowable is
        // subscribed.
        if (filePath == null) return Flowable.error(IllegalArgumentException("Invalid file path"))
        val file = File(filePath)
        return Flowable.fromCallable { FileInputStream(file) }
            .flatMap { inputStream: FileInputStream ->
                uploadFile(fileId, chunkSize, inputStream)
            }
    }

    fun uploadFile(fileId: Long, chunkSize: Int, inputStream: InputStream): Flowable<Int> {
        // Each emission of the upload is mapped to 1.
        return apiManager.uploadFile(authToken, fileId, chunkSize, inputStream).map { 1 }
    }

    /**
     * True for a team tag whose default group is not stored.
     */
    internal fun isTeamTagWithoutGroup(tag: Tag): Boolean {
        return tag.isTeam && !dataBase.hasGroup(tag.defaultGroupId)
    }

    fun loadTaskDetails(taskIdPair: Pair<String, Long>): Flowable<Task> {
        val eventId = taskIdPair.first
        val flowable1 = dataBase.getTask(taskIdPair.second)
        // flatMap keeps every status lookup it starts, one per task emission.
        val statusesFlowable = flowable1.flatMap {
            tasksDataRepository.getTaskStatuses(listOf(it.statusId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        val flowable2 = tasksDataRepository.getChecklist(eventId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // combineLatest emits only after all three sources have emitted. The task is passed on with
        // its status and checklist, which the task's Realm row does not hold.
        return Flowable.combineLatest(flowable1, statusesFlowable, flowable2, TaskStatusChecklistCombiner)
    }

    /**
     * The local Maybe emits only when the text actually changed; when it completes empty, no
     * request is sent. Otherwise the edit is stored and applied on io before delivery on the main
     * thread.
     */
    fun editMessageText(eventId: Long, peer: Peer, newText: String, runs: List<Run>): Maybe<UpdateEventEdited> {
        // local
        val peerUniqueId = peer.uniquePeerId
        val maybeLocalSuccess = dataBase.isTextChanged(eventId, peerUniqueId, newText)
        return maybeLocalSuccess.flatMap<UpdateEventEdited> {
            // server
            apiManager.editMessage(authToken, eventId, peer, newText, runs).doOnSuccess { updateEventEdited ->
                dataBase.saveEditedEvents(listOf(updateEventEdited))
                updateHandlerProvider.get().handleUpdate(updateEventEdited)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun clearDataBase() {
        dataBase.clear()
    }

    @SuppressLint("CheckResult")
    fun refreshGroups(groupIds: Set<Long>) {
        // An empty set does nothing. Unlike fetchGroupInfo, a group the server does not find is
        // not stored as deleted, and all errors are dropped.
        if (groupIds.isEmpty()) return

        // fetch and save every group in the background
        Completable.merge(Flowable.fromIterable(groupIds.map { groupId: Long ->
            apiManager.getGroupInfo(authToken, groupId).doOnSuccess { info: GroupInfo -> dataBase.saveGroupInfo(info) }
                .subscribeOn(Schedulers.io()).ignoreElement()
        }), maxConcurrency).subscribe(Action { }, Consumer<Throwable> { })
    }

    /**
     * The container is applied first. The group id comes from the first UpdateGroupInfo, else from
     * the first UpdateGroupRoles; with neither, the cast throws and the Single fails.
     */
    fun acceptGroupInvite(hash: String): Single<Long> {
        return groupsDataRepository.acceptInvite(authToken, hash).map { updateContainer: UpdateContainer ->
            updateHandlerProvider.get().handleUpdate(updateContainer)
            updateContainer.updates.firstOrNull { it is UpdateGroupInfo }?.let { (it as UpdateGroupInfo).groupId }
                ?: (updateContainer.updates.firstOrNull { x -> x is UpdateGroupRoles } as UpdateGroupRoles).groupId
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun scheduleSendDraft(peer: Peer, text: String, replyTo: Long, runs: List<Run>) {
        (jobManagerProvider.get().create(SendDraftJob::class.java.canonicalName!!) as SendDraftJob).scheduleJob(peer, text, replyTo, runs)
    }

    fun saveUpdate(update: Update) {
        updateHandlerProvider.get().processOnWorker(listOf(update))
    }

    fun handleUpdate(update: Update) = updateHandlerProvider.get().handleUpdate(update)

    fun fetchUpdates(peer: Peer, true_ifTeamArg: Boolean): Single<UpdateContainer> {
        return apiManager.getUpdates(authToken, peer, true_ifTeamArg)
    }

    fun createTask(title: String?, parentId: Long, listTitle: String?, tagIds: List<Long>, eventId: Long): Single<Task> {
        return tasksDataRepository.createTask(authToken, title, parentId, listTitle, tagIds, eventId)
    }

    fun saveDraft(peer: Peer, draft: MessageDraft): Completable {
        return apiManager.saveDraft(authToken, peer, draft)
    }

    /**
     * Tells the chat's other members that this user is typing (chats/setTyping).
     */
    fun setTyping(peer: Peer): Completable = apiManager.setTyping(authToken, peer).subscribeOn(Schedulers.io())

    fun fetchUpdatesSince(sinceEventIdentifier: Long, peer: Peer, true_ifTeamArg: Boolean): Single<UpdateWithUseq> {
        return apiManager.getUpdatesSince(authToken, sinceEventIdentifier, peer, true_ifTeamArg)
    }

    fun fetchAffectedHistory(eventIsHistoryIds: Long, peerType: String, beginUseq: Long): Single<AffectedHistory> {
        return apiManager.getAffectedHistory(authToken, eventIsHistoryIds, peerType, beginUseq)
    }

    fun fetchUpdatesForTags(ownerType: String?, updateHeadUseq: Long, tagIds: List<Long>): Single<UpdateContainer> {
        return apiManager.getUpdatesForTags(authToken, ownerType, updateHeadUseq, tagIds)
    }

    fun fetchUpdatesByTypes(updateHeadUseq: Long, firstType: String? = null, secondType: String? = null): Single<UpdateContainer> {
        return apiManager.getUpdatesByTypes(authToken, updateHeadUseq, firstType, secondType)
    }

    fun setPeerFlag(replyTo: Long, peerType: String, value: Boolean) {
        return dataBase.setPeerFlag(replyTo, peerType, value)
    }

    fun updateUnsentMessage(peer: Peer, id: Long, unsentMessagesUniqueId: String) {
        dataBase.updateUnsentMessage(peer, id, unsentMessagesUniqueId)
    }

    fun saveUserIds(userIds: List<Long>, eventId: Long) {
        dataBase.saveUserIds(userIds, eventId)
    }

    /**
     * concatMapSingle adds the users one at a time, in list order; the first failure stops the
     * rest, and nothing is stored unless all succeed.
     */
    fun addContactsByUserIds(userIds: List<Long>): Single<List<User>> =
        Flowable.fromIterable(userIds)
            .concatMapSingle { apiManager.addContact(authToken, it) }
            .toList()
            .doOnSuccess { saveUsers(it) }

    fun getGroupInfos(): Flowable<List<GroupInfo>> = dataBase.allGroups()

    fun getSelfChatInfo(): User? = dataBase.getSelfUser()

    /**
     * Unread counts of the chats and of the task chats, for the main screen's badges.
     */
    fun getBadgesCount(): Flowable<Pair<Int, Int>> = dataBase.observeUnreadCounts()

    /**
     * Reads the same stored count as getSharedFilesCount, without the server refresh.
     */
    fun getCountByPeer(peer: Peer): Flowable<Int> = dataBase.getSharedFilesCount(peer.peerId, peer.type)

    fun downloadChunk(fileId: Long, offset: Long, length: Long): Single<okio.BufferedSource> =
        apiManager.getFile(authToken, fileId, offset, length)

    fun observeNotifyMode(): Observable<NotifyMode> = dataBase.observeNotifyMode()

    fun observeHubActivity(tagId: Long): Flowable<com.bririnix.android.model.store.HubActivityState> =
        dataBase.observeHubActivity(tagId)

    fun setTagSelectedTab(tagId: Long, selectedTab: Int) = dataBase.setTagSelectedTab(tagId, selectedTab)

    /**
     * Replaces the tags of a contact's chat, locally and then on the server (SetTagJob).
     */
    fun setTags(contactUid: String, remoteTagIds: List<Long>) = createTag(contactUid, null, remoteTagIds)

    var isVibrateEnabled: Boolean
        get() = dataBase.isNotifyVibrate()
        set(value) { dataBase.setNotifyVibrate(value) }

    /**
     * Sound and the in-app browser read as on when nothing is stored; dark mode reads as off.
     */
    var isSoundEnabled: Boolean
        get() = dataBase.isSettingEnabled(LocalDataStore.KEY_NOTIFY_SOUND, true)
        set(value) { dataBase.setSettingEnabled(LocalDataStore.KEY_NOTIFY_SOUND, value) }

    var isInAppBrowserEnabled: Boolean
        get() = dataBase.isSettingEnabled(LocalDataStore.KEY_IN_APP_BROWSER, true)
        set(value) { dataBase.setSettingEnabled(LocalDataStore.KEY_IN_APP_BROWSER, value) }

    var isDarkModeEnabled: Boolean
        get() = dataBase.isSettingEnabled(LocalDataStore.KEY_DARK_MODE, false)
        set(value) { dataBase.setSettingEnabled(LocalDataStore.KEY_DARK_MODE, value) }

    /**
     * The gallery of one photo (an avatar album): the photo's sizes.
     */
    fun getSizesForAlbum(albumId: Long): Flowable<List<List<Size>>> = getUserPhotoSizes(albumId)

    /**
     * The gallery of one chat image (GalleryParameter.createWithEndTime carries the image's id).
     */
    fun getSizesForEndTime(imageId: Long): Flowable<List<List<Size>>> = getPhotoSizes(imageId)

    /**
     * Whether the bit was set in the stored flags (trimCache and resetCache set them).
     */
    fun isFlagSet(flag: Int): Boolean = dataBase.isTutorialFlagSet(flag)

    /**
     * The stored event that carries the gallery's file, shown before the rest of the page loads.
     */
    fun getEventForPeer(fileId: Long, uniquePeerId: String?): Event? = dataBase.findEventWithMedia(fileId, uniquePeerId)

    /**
     * A page of the peer's chat history around fromEventId (addOffset -25 centres it, 0 gives older
     * events, -50 newer ones), keeping the events that carry an image, with their count.
     */
    fun getEventsWithImage(uniquePeerId: String?, position: Long, fromEventId: Long, addOffset: Int): Single<Pair<List<Event>, Int>> {
        // A null peer id gives an empty list and a count of 0 without a request.
        if (uniquePeerId == null) return Single.just(Pair(emptyList(), 0))
        return apiManager.getChatHistory(authToken, Peer.createPeer(uniquePeerId), fromEventId, addOffset, 50)
            .map { list -> list.events.filter { it.hasMedia() && it.media.isImage() } }
            .map { Pair(it, it.size) }
            .compose(getSchedulersTransformer())
    }
}
