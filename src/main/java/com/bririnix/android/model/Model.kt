/*
 * Base model that presenters and jobs use to read and change chat, event, tag, task and user data.
 * Each method does one of four things: it reads or writes the local store, calls the API with
 * authToken (read from the store's session id on every use), calls the tasks or auth repository,
 * or queues a job built by the lazily obtained job creator. Rx streams usually run on the io
 * scheduler and deliver on the main thread. Some methods block inside io-scheduled runnables, and
 * the suspend functions run on the caller's context. Task order lists, keyed by tag id with 0 as
 * an extra key, are kept in the tasks repository by addTaskToOrders and replaceLocalTask.
 */
package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.App
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Position
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.TaskStatus
import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.auth.Email
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.mapper.toTag
import com.bririnix.android.model.jobs.AddGroupMemberAndUpdateRolesJob
import com.bririnix.android.model.jobs.AddGroupMemberJob
import com.bririnix.android.model.jobs.DeleteHistoryJob
import com.bririnix.android.model.jobs.LogOutJob
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.model.jobs.UpdateDueDateJob
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.model.jobs.UpdateTaskChecklistJob
import com.bririnix.android.model.jobs.UpdateTaskTitleJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.view.attachments.SharedFilesFragment
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import okio.Okio
import timber.log.Timber
import timber.log.Timber as Logger

/**
 * The part of the program's model that ChatRepository extends: presenters and jobs reach these
 * members through the ChatRepository they hold. The abstract members are ChatRepository's.
 */
@Suppress("TooManyFunctions", "LargeClass", "MagicNumber", "ComplexCondition")
@SuppressLint("CheckResult", "RxLeakedSubscription")
abstract class Model(
        private val apiManager: ApiManager, //api
        private val dataBase: LocalDataStore,   //local db
        private val updateHandlerProvider: Lazy<UpdateProcessor>,
        private val jobManagerProvider: Lazy<BriefJobCreator>,
        private val tasksRepository: TasksDataRepository,
        private val authRepository: AuthDataRepository,
        private val maxConcurrency: Int
) {

    private var retryCount = 0

    companion object {
        const val INVALID_TOKEN = ""
    }

    /**
     * Fetches one user; refreshUsers and getUsersByIds call it once per id and then pass the
     * collected users to saveUsers.
     */
    protected abstract fun fetchUser(userId: Long): Single<User>
    protected abstract fun saveUsers(users: List<User>)
    abstract fun saveHubsOrder(hubs: List<Tag>)
    /**
     * setSyncEnabled calls this first, before the server is told, so the local flag changes even
     * if the API call fails.
     */
    protected abstract fun setFreezeMutedChats(freezeMuted: Boolean)
    abstract fun startColdStartAsync()
    /**
     * checkAppVersion calls this whenever no cold start is needed.
     */
    protected abstract fun syncUpdates()
    /**
     * filterEvents uses this only when the type filter is exactly the URL filter.
     */
    protected abstract fun splitEventsByUrls(events: EventsList): List<Event>

    /**
     * Work is subscribed on the io scheduler, and results are delivered on the Android main thread.
     */
    protected fun <T> getSchedulersTransformer(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /**
     * Synchronous store read, so it runs on the caller's thread; saveChecklist resolves local ids
     * through it.
     */
    fun getTaskByLocalId(localId: String): Task? = dataBase.getTaskByLocalId(localId)

    /**
     * Blocks the calling thread until every fetch ends, with at most maxConcurrency fetches in
     * flight. Errors are delayed until the other fetches finish, but then the error still ends
     * toList. blockingGet rethrows it and saveUsers is never reached, so one failed id means none
     * of the users are saved.
     */
    fun refreshUsers(ids: List<Long>) {
        if (ids.isEmpty())
            return
        val users = Flowable.fromIterable(ids)
                .flatMapSingle({ fetchUser(it) }, true, maxConcurrency)
                .toList().blockingGet()
        saveUsers(users)
    }

    /**
     * Like every scheduling method here, this builds the job from the lazily obtained creator by
     * class name and casts it. scheduleTime is passed through unchanged.
     */
    fun logOut(scheduleTime: Int = 1) {
        (jobManagerProvider.get()
                .create(LogOutJob::class.java.canonicalName!!) as LogOutJob)
                .scheduleJob(scheduleTime)
    }

    /**
     * Only queues the job; nothing is removed from the local store here.
     */
    fun deleteHistory(peerType: String, id: Long, upTo: Long) {
        (jobManagerProvider.get()
                .create(DeleteHistoryJob::class.java.canonicalName!!) as DeleteHistoryJob)
                .scheduleJob(peerType, id, upTo)
    }

    fun confirmEmail(email: String, code: String, codeHash: String): Single<User> {
        // doOnSuccess comes before observeOn, so the returned user is saved before delivery moves
        // to the main thread.
        return authRepository.updateEmailConfirm(authToken, Email(email), code, codeHash)
                .doOnSuccess { dataBase.saveUser2(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun addMember(peerId: Long, contactId: Long) {
        addMembers(peerId, listOf(contactId))
    }

    /**
     * Returns the repository's stream as is, with no schedulers applied.
     */
    fun addAssignee(chatId: Long, userId: Long) = tasksRepository
            .addAssignee(authToken, chatId, userId)

    /**
     * roles maps a user id to a role string; all four arguments go into a single job.
     */
    fun addMembersAndUpdateRoles(groupId: Long, chatId: Long, addedToTeamUserIds: List<Long>, userIds: List<Long>, roles: Map<Long, String>) {
        (jobManagerProvider.get()
                .create(AddGroupMemberAndUpdateRolesJob::class.java.canonicalName!!) as AddGroupMemberAndUpdateRolesJob)
                .scheduleJob(groupId, chatId, addedToTeamUserIds, userIds, roles)
    }

    fun addMembers(groupId: Long, userIds: List<Long>) {
        // Wraps the single group id in a list, so adding members always goes through the list form
        // of the job.
        enqueueAddMembers(listOf(groupId), userIds)
    }

    protected fun enqueueAddMembers(masterIds: List<Long>, slavesIds: List<Long>) {
        (jobManagerProvider.get()
                .create(AddGroupMemberJob::class.java.canonicalName!!) as AddGroupMemberJob)
                .scheduleJob(masterIds, slavesIds)
    }

    // Non-positive ids are never looked up
    fun getEvent(peer: Peer, eventId: Long): Maybe<Event> {
        if (eventId <= 0L)
            return Maybe.empty()
        // A null from the store makes fromCallable complete empty, so a missing event gives an
        // empty Maybe and no error.
        return Maybe.fromCallable { dataBase.getEvent(peer, eventId) }
                .map { Event(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateGroupPhoto(groupId: Long, brief: FileBrief?): Completable {
        // The result is destructured into updates, groups, users and tags. Groups, users and tags
        // are stored before the updates are handed to the processor. ignoreElement then drops the
        // value, so callers see only completion or failure.
        return apiManager.updateGroupPhoto(authToken, groupId, brief).doOnSuccess { (updates, groups, users, tags) ->
            dataBase.saveGroupsUsersTags(groups, users, tags)
            updateHandlerProvider.get().processOnWorker(updates)
        }.ignoreElement()
    }

    fun downloadFile(fileId: Long, parts: Int, partSize: Long): Flowable<Int> {
        // Requests parts in parallel, at most 3 at once, and each part written emits 1 so a
        // subscriber can count progress. For example, parts = 3 and partSize = 1000 request
        // offsets 0, 1000 and 2000. An IOException turns into an error that ends the whole stream.
        // parts = 0 completes at once with nothing emitted.
        return Flowable.range(0, parts)
                .flatMap({ part ->
                    val partname = String.format(Locale.getDefault(), "%04d", part)
                    val fName = String.format("%s.%s", fileId, partname)
                    // part is an Int but partSize is a Long, so the offset is computed as a Long.
                    apiManager.getFile(authToken, fileId, part * partSize, partSize)
                            .subscribeOn(Schedulers.io())
                            .flatMapPublisher({ source ->
                                try {
                                    // All parts of one file go into a directory named by the file
                                    // id, which is created on the first part if it is missing.
                                    val path = App.instance.getBriefFile(fileId.toString())
                                    if (!path.exists())
                                        path.mkdirs()
                                    val downloadFile = File(path, fName)
                                    val sink = Okio.buffer(Okio.sink(downloadFile))
                                    // use closes the sink even when writeAll throws.
                                    sink.use { it.writeAll(source) }
                                } catch (e: IOException) {
                                    return@flatMapPublisher Flowable.error<Int>(e)
                                } finally {
                                    // The response source is closed in both the success and the
                                    // failure case.
                                    source.close()
                                }
                                return@flatMapPublisher Flowable.just(1)
                            })
                }, 3)
    }

    /**
     * partIndex goes straight into the offset argument that downloadFile fills with part *
     * partSize.
     */
    fun uploadFile(fileId: Long, partIndex: Long, partSize: Long) = apiManager
            .getFile(authToken, fileId, partIndex, partSize)

    suspend fun searchEvents(peerId: String = "", lastEventId: Long = -1, query: String = "",
                             tagId: Long = 0, typeFilter: Set<SharedFilesFragment.EventFilter> = emptySet()): SearchResult {
        // Every exception is caught and returned as an Error state with an empty list, so callers
        // never see a throw.
        return try {
            // A blank peerId searches without a peer.
            val peer = if (peerId.isNotBlank()) {
                Peer.createPeer(peerId)
            } else {
                null
            }
            val result = apiManager.searchEvents(authToken, peer, lastEventId, query, tagId, typeFilter, 0, 50)
            // The whole result is stored before filtering, so events that the filter drops are
            // still saved locally.
            dataBase.saveEventsList3(result)
            // The page size is 50, and fewer than 50 events marks the end: 37 gives true, 50 gives
            // false.
            return SearchResult(
                    filterEvents(result, typeFilter),
                    LoadState.Loaded(result.events.size < 50))
        } catch (e: Exception) {
            Timber.e(e)
            return SearchResult(emptyList(), LoadState.Error(e.localizedMessage))
        }
    }

    private fun filterEvents(result: EventsList, typeFilter: Set<SharedFilesFragment.EventFilter>): List<Event> {
        // Three cases. A set that is exactly {URL} splits events by URL. An empty set keeps all
        // events. Any other set, including URL together with other filters, keeps only media
        // events with media attached from the store.
        return if (typeFilter == EnumSet.of(SharedFilesFragment.EventFilter.URL))
            splitEventsByUrls(result)
        else
            if (typeFilter.isEmpty())
                result.events
            else
                result.attachMediaToEvents()
    }

    /**
     * Collects the media server ids of all events and looks them up in the store in one batch.
     * Each event is then rebuilt with its sender taken from the result's users and its media
     * matched from that batch. Only events that pass hasMedia are kept.
     */
    private fun EventsList.attachMediaToEvents(): List<Event> {
        val users = users.associateBy { it.id }
        return events
                .mapNotNull { it.media?.mediaServerId }
                .toList()
                .run { dataBase.getMediaByServerIds(this) }
                .run {
                    events.map { event ->
                        Event(event).apply {
                            // The sender is null when the result's user list has no user with that
                            // id.
                            sender = users[event.senderId]
                            // this@run is the media list loaded from the store. The match is a
                            // linear scan per event, and media with no stored match becomes null.
                            media = event.media?.let { em -> this@run.firstOrNull { m -> m.mediaServerId == em.mediaServerId } }
                        }
                    }
                }
                .filter { it.hasMedia() }
    }

    fun searchEventsInPeer(uniquePeerId: String, lastEventId: Long, query: String): Single<Pair<List<Event>, Int>> {
        val peer = Peer.createPeer(uniquePeerId)
        // Page size 20. The result is saved locally, and the returned count is the list size,
        // which callers can compare with 20.
        return apiManager.searchEvents(authToken, peer, lastEventId, query, emptySet(), 20)
                .doOnSuccess { dataBase.saveEventsList3(it) }
                .map { Pair(it.events, it.events.size) }
                .compose(getSchedulersTransformer())
    }

    /**
     * Applies only subscribeOn, so results arrive on an io thread, and nothing is stored locally.
     */
    fun searchEventsGlobal(query: String, limit: Int): Single<EventsList> =
            apiManager.searchEventsGlobal(authToken, query, limit)
                    .subscribeOn(Schedulers.io())

    /**
     * A null peerId loads pages without a peer. Unlike searchEventsInPeer, the page is not stored.
     */
    fun loadEventsPage(peerId: String?, lastEventId: Long, filter: Long, pageSize: Int): Single<Pair<List<Event>, Int>> {
        val peer = if (peerId != null) Peer.createPeer(peerId) else null
        return apiManager.loadEventsPage(authToken, peer, lastEventId, filter, pageSize)
                .map { Pair(it.events, it.events.size) }
                .compose(getSchedulersTransformer())
    }

    fun getNotifyGroups(globalNotifyMode: NotifyMode): List<Triple<Chat, List<Event>, Int>> {
        return dataBase.getNotifyGroups(globalNotifyMode)
    }

    fun getTagsByIds(ids: Array<Long>?): List<Tag> {
        return dataBase.getTagsByIds(ids)
    }


    /**
     * Runs fire-and-forget on an io thread. The order is changed and saved locally first, and then
     * the server is told.
     */
    fun moveTag(from: Int, to: Int) {

        Schedulers.io().scheduleDirect {
            val ids = dataBase.getTagsOrderIds()

            // from and to must be valid indexes into the order list, because removeAt and add run
            // outside the try. For example, ids [a, b, c, d] with from = 3 and to = 1 give [a, d,
            // b, c].
            val removeId = ids.removeAt(from)
            ids.add(to, removeId)

            dataBase.saveHubsOrder(ids)

            // The server gets the new neighbour: index 0 becomes "top", and any other index
            // becomes "after" the id just before it. In the example that is "after a".
            val toId = when (to) {
                0 -> Position("top", -1)
                else -> Position("after", ids[to-1])
            }
            try {
                apiManager.moveTag(authToken, ids[to], toId)
                        .blockingAwait()
            } catch (e: Exception) {
                Timber.e(e)
                // Only an invalid-tag error reloads the server's hub order and task statuses. Any
                // other error is just logged, and the local order stays as it was moved.
                if (e is ServerError && e.errorCode == ServerError.ErrorCode.ErrTagInvalid) {
                    val hubs = apiManager.getHubsList(authToken)
                            .blockingGet()
                    saveHubsOrder(hubs.map { it.toTag() })
                    tasksRepository.saveTaskStatuses(hubs.flatMap { it.taskStatuses })
                }
            }
        }
    }

    fun createTag(name: String?, chatId: String? = null, tagIds: List<Long>) {
        Schedulers.io().scheduleDirect {
            // When name is a user unique id, team tags are removed from tagIds; otherwise the ids
            // pass through unchanged. This runs on io because of the store lookup.
            val username = if (name != null && Peer.getTypeFromUniqueId(name) == "user")
                dataBase.getTagsByIds(tagIds.toTypedArray()).filter { !it.isTeam }.map { it.id }
            else
                tagIds

            (jobManagerProvider.get().create(SetTagJob::class.java.canonicalName!!) as SetTagJob)
                    .scheduleJob(name, chatId, username)
        }

    }


        /**
         * The task is inserted before its checklist is saved. A null checklist is replaced by an
         * empty one built for the task's id.
         */
        suspend fun saveTaskChecklist(task: Task) {
        dataBase.insertTask(task)
        task.id.let {
            val checkList = task.checklist ?: TaskChecklist(task.id, "", listOf())
            tasksRepository.saveTaskChecklist(it, checkList)
        }
    }

    fun setTaskTags(taskId: String, tagIds: List<Long>) {
        dataBase.updateTaskTags(taskId, tagIds)
    }

    /**
     * Reads the temporary task by local id before replaceTask runs. Its id is taken out of each of
     * its tags' orders and the order keyed 0. The new task's id is then put at the front of the
     * same kind of orders.
     */
    fun replaceLocalTask(localId: String, task: Task) {
        fun removeTagFromOrder(tagId: Long, taskId: Long) {
            // blockingFirst blocks the caller until the repository emits an order.
            val orderCandidate = tasksRepository.getTasksOrder(tagId).blockingFirst()
            // An order that is not ready is left unchanged.
            if (!orderCandidate.isReady) return
            val mutableOrder = orderCandidate.order.toMutableList()

            // Removes only the first occurrence, and does nothing if the id is absent.
            mutableOrder.remove(taskId)
            tasksRepository.saveTasksOrder(tagId, mutableOrder)
        }
        //Remove temp task from order
        dataBase.getTaskByLocalId(localId)?.apply {
            tagIdsArray.forEach { tagId ->
                removeTagFromOrder(tagId, id)
            }
            removeTagFromOrder(0, id) //Also remove from the order with id 0
        }

        addTaskToOrders(task.id, task.tagIdsArray)
        dataBase.replaceTask(localId, task)
    }

    /**
     * Only stores the draft, with the edit flag, locally; nothing is sent from here.
     */
    fun sendDraft(peer: Peer, draft: MessageDraft, isEdit: Boolean = false) {
        dataBase.saveDraft(peer, draft, isEdit)
    }

    fun setRole(chatId: Long, userId: Long, role: String) {
        dataBase.updateUserRole(chatId, userId, role)
    }

    fun getPeerId(chatId: Long, peerType: String): String {
        return dataBase.getChatName(chatId, peerType)
    }

    fun saveFile(file: FileBrief) {
        dataBase.saveFileBrief(file)
    }

    fun setPeerNotifications(peerId: String, enable: Boolean) {
        dataBase.setChatFlag(peerId, enable)
    }

    fun setPeerMedia(peerId: String, media: Media) {
        dataBase.saveMediaForPeer(peerId, media)
    }

    fun saveMedia(media: Media) {
        dataBase.saveMediaItem(media)
    }

    fun saveTempEvent(eventToForward: TempFileEvent) {
        dataBase.forwardTempFileEvent(eventToForward)
    }

    fun setSyncEnabled(enable: Boolean) {
        Schedulers.io().scheduleDirect {
            try {
                setFreezeMutedChats(enable)
                // concatArray runs in order, so the cold start begins only after the server call
                // completes. If the call fails, the cold start is skipped and the error is logged.
                arrayOf(
                        apiManager.setFreezeMuted(authToken, enable),
                        Completable.fromAction(this::startColdStartAsync)

                ).run {
                    Completable.concatArray(*this).blockingAwait()
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    fun scheduleDueDateUpdate(taskIdPair: Pair<String, Long>, newDate: Date?, timeZone: Int) {
        (jobManagerProvider.get()
                .create(UpdateDueDateJob::class.java.canonicalName!!) as UpdateDueDateJob)
                .scheduleJob(taskIdPair, newDate, timeZone)
    }

    fun setDueDate(localTaskId: String, date: Date?) {
        dataBase.updateTaskDate(localTaskId, date)
    }

    fun updateTaskDueDate(taskId: Long, date: Date?, timeZone: Int): Single<Update> {
        return tasksRepository.tasksUpdateDueDate(authToken, taskId, date, timeZone)
    }

    fun setLoadingState(loadingMap: Map<Long, Int>) {
        dataBase.saveLoadingMap(loadingMap)
    }

    fun isDateAllowed(date: Date): Boolean {
        return dataBase.wasDateShown(date)
    }

    /**
     * Only the first element of the pair goes to the job.
     */
    fun scheduleTitleUpdate(taskIdPair: Pair<String, Long>, publicTitle: String) {
        (jobManagerProvider.get()
                .create(UpdateTaskTitleJob::class.java.canonicalName!!) as UpdateTaskTitleJob)
                .scheduleJob(taskIdPair.first, publicTitle)
    }

    /**
     * Fetches pages of 20 until a page holds fewer than 20, saving each page as it arrives. For
     * example, 45 blocked users give pages of 20, 20 and 5 at offsets 0, 20 and 40. With exactly
     * 40, a third, empty page is still requested. A thrown error leaves the earlier pages saved.
     */
    suspend fun loadBlockedUsers() {
        var isEnd = false
        var offset = 0
        val limit = 20
        while (!isEnd) {
            val result = requestBlockedUsers(offset, limit)
            isEnd = result.second
            offset += limit
            dataBase.saveUsers(result.first)
        }
    }

    suspend fun requestBlockedUsers(offset: Int = 0, limit: Int = 20): Pair<List<User>, Boolean> {
        // Every returned user is flagged as blocked before the page is returned.
        val blockedUsers = apiManager.usersBlockedList(authToken, offset, limit).onEach { it.flags.isBlocked = true }
        return Pair(blockedUsers, blockedUsers.size < limit)
    }

    fun blockUser(userId: Long, isBlocked: Boolean): Completable {
        // The local blocked flag changes only after the server call completes.
        return apiManager.usersBlock(authToken, userId, isBlocked)
                .doOnComplete {
                    dataBase.setUserBlocked(userId, isBlocked)
                }
    }

    fun getUsersByIds(userIds: List<Long>): Single<List<User>> {
        // Unlike refreshUsers, concurrency is unbounded, so the result order may differ from
        // userIds. Any failure fails the whole Single and nothing is saved. An empty id list still
        // calls saveUsers with an empty list.
        return Flowable.fromIterable(userIds)
                .flatMap { fetchUser(it).toFlowable() }
                .toList()
                .doOnSuccess { saveUsers(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun checkAppVersion(appVersion: Int = 100070, versionName: String = "100.7", appVersionWithColdStart: Int = 100700) {
        // With the defaults, a stored lastVersion of 100060 records 100070 and, if
        // lastVersionWithColdStart is below 100700, starts a cold start and records 100700. The
        // next call finds 100070 >= 100070 and only syncs.
        if (dataBase.lastVersion >= appVersion) syncUpdates()
        else {
            dataBase.lastVersion = appVersion
            dataBase.saveAppVersion(false, versionName)
            if (dataBase.lastVersionWithColdStart < appVersionWithColdStart) {
                startColdStartAsync()
                // This is recorded right after the asynchronous cold start is launched, not when
                // it finishes.
                dataBase.lastVersionWithColdStart = appVersionWithColdStart
            } else syncUpdates()
        }
    }

    fun scheduleChecklistUpdate(localId: String, checklist: TaskChecklist) {
        (jobManagerProvider.get()
                .create(UpdateTaskChecklistJob::class.java.canonicalName!!) as UpdateTaskChecklistJob)
                .scheduleJob(localId, checklist)
    }

    suspend fun saveChecklist(localTaskId: String, list: TaskChecklist) {
        // Does nothing when no task has this local id; the checklist is saved under the task's
        // server id.
        val task = getTaskByLocalId(localTaskId)
        task?.let {
            tasksRepository.saveTaskChecklist(task.id, list)
        }
    }

    fun updateTaskChecklist(taskId: Long, checklist: TaskChecklist): Single<UpdateContainer> {
        return tasksRepository.tasksUpdateCheckList(authToken, taskId, checklist)
    }

    fun switchTaskSort(tagId: Long, sort: Int): Single<Boolean> {
        return tasksRepository.tasksSwitchSort(authToken, sort, tagId )
    }

    protected fun addTaskToOrders(taskId: Long, listIds: Array<Long>) {
        (listIds + 0).forEach {
            it?.let { tagId ->
                val orderCandidate = tasksRepository.getTasksOrder(tagId).blockingFirst()
                // Only ready orders that do not already hold the id are changed, so repeated calls
                // add it once, at the front.
                if (orderCandidate.isReady && !orderCandidate.order.contains(taskId)) {
                    val mutableOrder = orderCandidate.order.toMutableList()

                    mutableOrder.add(0, taskId)
                    tasksRepository.saveTasksOrder(tagId, mutableOrder)
                }
            }
        }
    }

    fun scheduleAssigneeUpdate(taskId: String, newAssigneeId: Long) {
        (jobManagerProvider.get()
            .create(UpdateTaskAssigneeJob::class.java.canonicalName!!) as UpdateTaskAssigneeJob)
            .scheduleJob(taskId, newAssigneeId)
    }

    /** The task statuses of the hubs of the task with this local id. */
    suspend fun getTaskStatuses2(taskId: String): List<TaskStatus> {
        // The task's tag ids are joined with commas, for example [3, 8] becomes "3,8". A missing
        // task gives an empty joined list.
        val tags = dataBase.getTaskByLocalId(taskId)?.tagIdsArray.orEmpty().joinToString(",")
        val statusIds = dataBase.getTaskStatusIds(tags)
        // This is a blocking repository call inside a suspend function, so it runs on the caller's
        // context.
        return tasksRepository.blockingGetTaskStatuses(statusIds)
    }

    /**
     * Read on every access. With no stored session id the getter yields INVALID_TOKEN instead of
     * null, so API calls are still made with that value.
     */
    val authToken: String get() = dataBase.sid ?: INVALID_TOKEN

}
