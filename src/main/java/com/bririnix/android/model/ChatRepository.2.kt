package com.bririnix.android.model

import android.annotation.SuppressLint
import android.net.Uri
import com.bririnix.android.AppJobFactory
import com.bririnix.android.ResponsePacket
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Size
import com.bririnix.android.data.Tag
import com.bririnix.android.data.TasksList
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.data.UserSettings
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.groups.GroupsDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.users.UsersDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.model.jobs.ChangeUsernameJob
import com.bririnix.android.model.jobs.DeletePhoneJob
import com.bririnix.android.model.jobs.GroupUnshareJob
import com.bririnix.android.model.jobs.ReadEventsJob
import com.bririnix.android.model.jobs.UpdateGroupPhotoJob
import com.bririnix.android.model.jobs.UpdateProfilePhotoJob
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.IdleOutcome
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.bririnix.android.view.base.ViewEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("RxLeakedSubscription", "CheckResult")
class ChatRepository(
    private val authRepository: AuthDataRepository,
    private val usersDataRepository: UsersDataRepository,
    private val groupsDataRepository: GroupsDataRepository,
    private val tasksDataRepository: TasksDataRepository,
    private val dataBase: LocalDataStore,
    private val apiManager: ApiManager,
    private val concurrency: Int,
    private val updateHandlerProvider: f.a<UpdateProcessor>,
    private val jobManagerProvider: f.a<AppJobFactory>
) {
    companion object

    private var chatsLoadedSubject: BehaviorSubject<BriefOutcome> = BehaviorSubject.create()
    private var loading = AtomicBoolean()
    private var retryCount = 0

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun loadData() {
        // getAndSet makes this a single-flight load: a second call while one is running returns at
        // once. Every exit path below clears the flag, so a later call can start again.
        if (loading.getAndSet(true)) {
            return
        }
        // Without a session nothing can be fetched. Idle is emitted and the flag is cleared, so
        // the screen is not left in Loading.
        if (!dataBase.isLoggedIn()) {
            k.a.a.b(IllegalStateException(), "Trying to load data while dataBase.isLoggedIn=false")
            chatsLoadedSubject.onNext(IdleOutcome)
            loading.set(false)
            return
        }
        scheduleImportContacts()
        val tasks = arrayListOf<Completable>()
        if (getUpdatesStateValue().isCold()) {
            tasks.add(scheduleStartColdStart())
        }
        // User info is fetched again when the notify mode is still unknown, even if local data is
        // already loaded.
        if (!dataBase.isLocalDataLoaded() || dataBase.getNotifyMode() == NotifyMode.NOTIFY_UNKNOWN) {
            tasks.add(usersDataRepository.getUserInfoFromServer(getSessionToken(), getCurrentUserId())
                .doOnSuccess { info ->
                    dataBase.saveUser(info)
                    // While a sync is running, the user is saved but the tutorial flag is left as
                    // it is.
                    if (isSyncing()) return@doOnSuccess
                    k.a.a.d(info.settings?.experiments?.toString())
                    // Variation "b" of the context tutorial experiment turns the tutorial on
                    val variationId = info.settings?.experiments
                        ?.firstOrNull { it.id == "tutorial-context-android-v1" }
                        ?.variationId
                    // Any other variation, or null when the experiment is absent, turns the
                    // tutorial off.
                    if (variationId == "b") {
                        dataBase.enableTutorialContext()
                    } else {
                        disableTutorialContext()
                    }
                }.ignoreElement())
        }
        if (!dataBase.isContactsLoaded()) {
            tasks.add(startColdStartAsync())
        }
        if (!dataBase.isChatsLoaded()) {
            tasks.add(loadChats())
        }

        if (!dataBase.isActionsLoaded()) {
            tasks.add(loadTasks())
        }

        if (!dataBase.isHubsLoaded()) {
            tasks.add(syncHubs())
        }
        // Nothing is missing, so the load is Ready at once and no attempt is counted.
        if (tasks.isEmpty()) {
            loading.set(false)
            chatsLoadedSubject.onNext(ReadyOutcome)
            return
        }
        // This counts only loads that had work to do. It is never reset in this class. For
        // example, the first failed load reports Idle (count 1), and every failed load after that
        // reports Failed.
        retryCount += 1
        chatsLoadedSubject.onNext(LoadingOutcome)
        // All tasks run at the same time. The first error disposes the rest, and retry(1)
        // resubscribes the whole merge once. That reruns tasks that had already finished, and the
        // doOnSubscribe, doOnComplete and doFinally hooks above it run again.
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
                    // Only the first failed load is reported as Idle, so the UI can retry quietly
                    // before showing a failure.
                    chatsLoadedSubject.onNext(if (retryCount < 2) {
                        IdleOutcome
                    } else {
                        FailedOutcome
                    })
                    k.a.a.a(err)
                })
    }

    /**
     * The local entry is removed only after the server revoke completes. On error the local entry
     * is kept.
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
        return authRepository.revokePhone(getSessionToken())
    }

    fun deleteDataBaseEntry(groupID: Long) {
        dataBase.deleteChat(groupID)
    }
    fun restoreDataBaseEntry(groupID: Long) {
        dataBase.setRegistrationDate(groupID)
    }

    fun getUpdatesState(): Single<UpdatesState> {
        return apiManager.updatesState(getSessionToken())
                .compose(applyErrorTransformer())
                .compose(applySchedulersTransformer())
    }

    fun getSessionById(sid: String): Single<ResponsePacket> {
        return apiManager.getSession(sid)
    }

    fun getChats2(): List<Chat> {
        return dataBase.getRecentChats()
    }
    /**
     * Cache first: the server is asked only when no group info is stored.
     */
    fun getGroup2(groupId: Long): Flowable<GroupInfo> {
        if (!dataBase.hasGroupInfo(groupId)) {
            return fetchGroupInfo(groupId)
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

    fun setSessionToken(token: String) {
        dataBase.setPushToken(token)
    }
    fun getSessionToken(): String {
        return dataBase.sid
    }
    fun getFileInfo(fileId: Long): Pair<String, Long>? {
        return dataBase.getFileInfo(fileId)
    }

    /**
     * A listId of 0 loads all tasks. The task order below is saved under the same listId.
     */
    private fun loadTasks(listId: Long = 0L): Completable {
        return tasksDataRepository.loadAllTasks(getSessionToken(), listId)
            .map { (tasks, tags, count) ->
                for (task in tasks) {
                    processTask(task)
                }
                TasksList(tasks, tags, count)
            }
            .doOnSuccess { tasksList ->
                dataBase.saveTasksList(tasksList)
                // Only unfinished tasks take part in the saved order
                val openTaskIds = tasksList.tasks.mapNotNull { task -> if (task.isDone) null else task.id }
                tasksDataRepository.saveTasksOrder(listId, openTaskIds)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .flatMapCompletable { Completable.fromAction { dataBase.setActionsLoaded() } }
    }

    /**
     * concurrency caps how many group requests are in flight. With delayErrors set to false, the
     * first failure ends the whole batch.
     */
    private fun loadGroupsInfo(groupIds: List<Long>): Completable {
        return Flowable.fromIterable(groupIds)
            .flatMapCompletable({ getChatObservable(it).ignoreElement() }, false, concurrency)
            .doOnError { k.a.a.a(it) }
            .observeOn(Schedulers.io())
    }

    private fun saveUsers(users: List<User>) {
        dataBase.saveUsers(users)
    }

    fun scheduleUsernameChange(username: String) {
        (jobManagerProvider.get().requestJob(ChangeUsernameJob::class.java.canonicalName!!) as ChangeUsernameJob).scheduleJob(username)
    }

    fun scheduleProfilePhotoUpdate(filePath: String?) {
        (jobManagerProvider.get().requestJob(UpdateProfilePhotoJob::class.java.canonicalName!!) as UpdateProfilePhotoJob).scheduleJob(filePath)
    }

    fun getUserById(userId: Long): Flowable<User> {
        // Each subscription also starts deleteUserCache in the background. Its errors do not
        // affect the returned stream.
        return dataBase.getUser(userId).doOnSubscribe { deleteUserCache(userId).subscribeOnIoForErrors() }
    }

    fun loadGroups(): Flowable<List<GroupInfo>> {
        return dataBase.getAllGroups { requestGroupsInfo(it.toList()) }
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

    fun resetCache() {
        dataBase.clear2()
    }

    fun scheduleDeletePhone() {
        (jobManagerProvider.get().requestJob(DeletePhoneJob::class.java.canonicalName!!) as DeletePhoneJob).scheduleJob()
    }

    fun scheduleBlockUser(userId: Long) {
        (jobManagerProvider.get().requestJob(ChangeUserBlockedJob::class.java.canonicalName!!) as ChangeUserBlockedJob).scheduleJob(userId, false)
    }

    fun scheduleGroupUnshare(groupId: Long) {
        (jobManagerProvider.get().requestJob(GroupUnshareJob::class.java.canonicalName!!) as GroupUnshareJob).scheduleJob(groupId)
    }

    /**
     * Once contacts are loaded, the cached stream is returned without starting a fetch on
     * subscribe.
     */
    fun getContacts(): Flowable<List<User>> {
        val cached = dataBase.getContacts()
        if (dataBase.isContactsLoaded()) return cached
        return cached.doOnSubscribe(getContactsAction())
    }

    fun scheduleReadEvents(peer: Peer, eventId: Long) {
        (jobManagerProvider.get().requestJob(ReadEventsJob::class.java.canonicalName!!) as ReadEventsJob).scheduleJob(peer.peerId, peer.type, eventId)
    }

    fun deletePeer(peer: Peer): Completable {
        when (peer.type) {
            "user" -> {
                return deleteUserCache(peer.peerId).subscribeOn(Schedulers.io())
            }
            "group" -> {
                return getChatObservable(peer.peerId).ignoreElement().subscribeOn(Schedulers.io())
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
            .subscribe({ }, { k.a.a.a(it) })
    }

    fun scheduleGroupPhotoUpdate(groupId: Long, filePath: String?) {
        (jobManagerProvider.get().requestJob(UpdateGroupPhotoJob::class.java.canonicalName!!) as UpdateGroupPhotoJob).scheduleJob(groupId, filePath)
    }

    fun getFileUri(fileId: Long): Uri? {
        // This returns null when no file brief or no stored path exists.
        return dataBase.getFileBrief(fileId)?.filePath?.let(Uri::parse)
    }

    fun getGroupInfo(groupId: Long): Flowable<GroupInfo> {
        if (!dataBase.hasGroupInfo(groupId)) {
            return fetchGroupInfo(groupId)
        } else {
            // Stored info is returned at once, and each subscription also starts a refresh. Errors
            // from that refresh go to k.a.a.a and do not reach this stream.
            return dataBase.getGroupInfo(groupId)
                    .doOnSubscribe { getGroupInfoFor(groupId).subscribe({ }, { k.a.a.a(it) }) }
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

    fun searchUsers(query: String): Single<List<User>> {
        // At most 10 results are asked for, and they are saved locally. Any error becomes an empty
        // list, so callers cannot tell a failure from no match.
        return apiManager.searchUsers(getSessionToken(), query, 10)
                .doOnSuccess { list -> dataBase.saveUsers(list) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { emptyList() }
    }

    fun hasPendingSync(): Boolean {
        return dataBase.hasSelfUser()
    }

    private fun isSynced(): Boolean {
        return dataBase.isUpdateSequenceSet()
    }

    private fun observeChat(peerDescription: Peer, eventId: Long): Completable {
        return getUnmanagedOrLoadEvent(peerDescription, eventId)
                .observeOn(Schedulers.io())
                .onErrorResumeNext { Completable.complete() }
    }
}
