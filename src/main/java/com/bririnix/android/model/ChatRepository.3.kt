package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Contact
import com.bririnix.android.data.Event
import com.bririnix.android.data.ForwardPendingEvent
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Media
import com.bririnix.android.data.MediaPendingEvent
import com.bririnix.android.data.Peer
import com.bririnix.android.data.PendingEvent
import com.bririnix.android.data.RegData
import com.bririnix.android.data.SimplePendingEvent
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.tasks.TasksListResult
import com.bririnix.android.data.tasks.TasksOrderResult
import com.bririnix.android.data.tasks.TasksSortResult
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.api.mapper.toTag
import com.bririnix.android.model.jobs.ChangeGroupTitleJob
import com.bririnix.android.model.jobs.DeleteGroupJob
import com.bririnix.android.model.jobs.GroupShareJob
import com.bririnix.android.model.jobs.LeaveTaskJob
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.model.store.GroupEventList
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.BriefOutcome
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository @Inject constructor(
    private val apiManager: ApiManager,
    private val dataBase: LocalDataStore,
    private val updateHandlerProvider: Lazy<UpdateProcessor>,
    private val jobManagerProvider: Lazy<BriefJobCreator>,
    private val tasksDataRepository: TasksDataRepository,
    private val authDataRepository: AuthDataRepository,
    private val pendingEventsSubject: g.b.m0.b<PendingEvent>,
    private val MAX_CONCURRENCY: Int,
    private var coldStartSubject: g.b.m0.b<BriefOutcome>,
    private var busy: AtomicBoolean
) {

    private var retryCount = 0

    companion object

    /**
     * Deletes the event locally; errors are logged.
     */
    private fun deleteEventLocally(id: Long) {
        // Anything thrown while building or running the deletion is logged and not rethrown, so
        // the background task cannot crash.
        try {
            deleteEvent(id)
                .d()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Cold start outcomes are always delivered on the main thread.
     */
    fun observeColdStart(): Flowable<BriefOutcome> =
        coldStartSubject.observeOn(AndroidSchedulers.mainThread())

    fun getChats(): Flowable<List<Chat>> = dataBase.watchChats()

    fun getUnreadCount(chatId: Long): Int = dataBase.getUnreadCount(chatId)

    fun getGroupInfo(chatId:Long): GroupInfo = dataBase.getGroupInfo(chatId)
    fun findGroupInfo(chatId:Long): GroupInfo = dataBase.findGroupInfo(chatId)

    fun observeGroup(chatId: Long): Flowable<GroupEventList> {
        return dataBase.getEventList(chatId)
    }

    fun clearGroupCache(groupId: Long) {
        dataBase.removeEvent(groupId)
    }

    fun getEvents(peer: Peer): Flowable<List<Event>> = dataBase.observeEvents(peer.uniquePeerId)

    fun loadHistoryIfNeeded(peer: Peer, lastEventId: Long) : Single<Boolean> {
        // A negative id gives no point to load from, so history counts as loaded and nothing is
        // queried.
        if (lastEventId < 0) return Single.just(true)

        return Single.fromCallable { dataBase.hasEvents(peer) }
            .flatMap { historyIsAlreadyLoaded ->
                if (historyIsAlreadyLoaded) Single.just(true)
                else {
                    loadEvents(peer, lastEventId, -20, 20)
                        .flatMap { data ->
                            loadReplyTargets(data.events)
                                .observeOn(Schedulers.io())
                                .andThen(dataBase.saveEventsList(data))
                                .andThen(Single.just(data.events.size < 20))
                        }.doOnSuccess {
                            // The peer is marked read only when the whole history is stored
                            // locally.
                            if (it) dataBase.markPeerRead(peer)
                        }
                }
            }
            .compose(applySchedulersTransformer())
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
        // A replyToId of 0 means the event replies to nothing. Targets already present in this
        // batch are not fetched again.
        for (event in events.filter { it.replyToId != 0L }) {
            if (!events.any { it.id == event.replyToId }) {
                merges.add(loadEvent(event.peer, event.replyToId))
            }
        }
        // With no missing targets the merge completes at once.
        return Completable.merge(merges)
    }

    /**
     * Each id is deleted as its own batch, with at most MAX_CONCURRENCY deletions running at once.
     * With delayErrors false, the first failure ends the whole stream.
     */
    private fun deleteEvents(ids: List<Long>): Completable =
        Flowable.fromIterable(ids)
            .flatMapCompletable({ id -> deleteEventBatch(listOf(id)).ignoreElement() }, false, MAX_CONCURRENCY)
            .doOnError {  }
            .observeOn(Schedulers.io())

    fun resetChatSlice(peer: Peer): Completable = dataBase.resetChatSlice(peer)
    fun getChat(peer: Peer): Flowable<Chat> = dataBase.observeChat(peer.uniquePeerId)

    fun getMedia(mediaId: Long): Media? = dataBase.getMedia(mediaId)

    fun getFile(fileId: Long) = dataBase.getFileBrief(fileId)
    fun cancelDownload(mediaId: Long) = dataBase.cancelDownload(mediaId)

    fun saveFilePath(id: Long, filePath: String) {
        dataBase.saveFilePath(id, filePath)
    }

    fun getTasksList(chatId: Long): Flowable<TasksListResult> {
        // This runs on the io scheduler without waiting, so the task stream below may emit before
        // the deletion finishes.
        Schedulers.io().scheduleDirect { deleteEventLocally(chatId) }
        val getTasks = dataBase.getTasks(chatId)
        // Nothing is emitted until all five sources have emitted at least once. After that, any
        // change in any source emits a new result.
        return Flowable.combineLatest(
            getTasks,
            getTasksOrder(chatId),
            getTasksSort(chatId),
            dataBase.observeUnreadCount(),
            getTasks.flatMap { tasks ->
                val staticUserArray = tasks
                    .filter { it.assigneeId != 0L }
                    .map { it.assigneeId }
                    .toTypedArray()
                dataBase.getUsersByIds(staticUserArray)
            },
            Function5 { tasks, order, sort, unreadCount, users ->
                TasksListResult(tasks, order, sort, unreadCount, users)
            }
        )
    }

    fun getTasksSort(chatId: Long): Flowable<TasksSortResult> =
        tasksDataRepository.getTasksSort(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getTagUsers(chatId: Long): Flowable<List<User>> {
        return Flowable.fromCallable {
            e.c.a.a.a.a.a.c(dataBase.getTag(chatId))
        }.flatMap { hub ->
            dataBase.getTagUsers(chatId)
                .doOnSubscribe {
                    hub
                        .a { tag: Tag -> tag.defaultGroupId != 0L }
                        .a { tag: Tag -> loadUserInfo(setOf(tag.defaultGroupId)) }
                }
        }
    }

    private fun getTasksOrder(chatId: Long): Flowable<TasksOrderResult> =
    tasksDataRepository.getTasksOrder(chatId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun importContacts(contactList: List<Contact>): Single<Boolean> {
        // An empty list returns false without a network call. true means the returned users were
        // saved.
        if (contactList.isEmpty()) return Single.just(false)

        return apiManager.importContacts(getAuthToken(), contactList)
            .map { it ->
                dataBase.saveUsers(it.users)
                    return@map true

            }
    }

    fun getTask(taskId: Long): Flowable<Task> = dataBase.getTask(taskId)

    fun getLastSyncTime(): Long = dataBase.getLastSyncTime()

    fun getMaxEventId(): Long = dataBase.getMaxEventId()

    fun saveEventToSend(event: Event): Completable =
        dataBase.saveEventToSend(event)
            .doOnComplete { enqueuePendingEvent(event) }
            .observeOn(AndroidSchedulers.mainThread())

    private fun syncHubs(): Completable {
        return apiManager.getHubsList(getAuthToken())
            .doOnSuccess { hubs->
                saveTags(hubs.map { h -> h.toTag() })
                // Task statuses from all hubs are saved together as one flat list.
                tasksDataRepository.saveTaskStatuses(hubs.flatMap { h -> h.taskStatuses })
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .doOnComplete { dataBase.setHubsLoaded() }
    }

    fun leaveGroup(groupId: Long): Completable {
        // Leaving means removing the current user from the group. The returned update is applied
        // locally before the call completes.
        return apiManager.deleteGroupUser(getAuthToken(), groupId, dataBase.currentUserId)
            .doOnSuccess { container -> updateHandlerProvider.get().handleUpdate(container) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    private fun sendEventToApi(event: Event): g.b.m<UpdateEventNew> =
        sendEvent(apiManager.sendEvent(getAuthToken(), event), event)

    fun updateEmail(email: String): Single<RegData> = authDataRepository.updateEmail(getAuthToken(), email).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()
    )

    fun resendAuthCode(phone: String, codeHash: String): Single<RegData> = authDataRepository.resendCode(phone, codeHash)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun logOutSession(sid: String): Completable =
        authDataRepository.logOut(sid)

    fun sendPushToken(token: String): Completable =
        apiManager.sendPushToken(getAuthToken(), token)

    fun getPendingCount(): Int = dataBase.getPendingCount()

    /**
     * Pushes the event to the pending queue matching its content.
     */
    private fun enqueuePendingEvent(event: Event) {
        // Events without a file or image go to the forward or simple queue. Media events need a
        // media object, otherwise they are stored but not queued.
        if (!event.hasFile() && !event.hasImage()) {
            if (event.flags.fwd) {
                pendingEventsSubject.onNext(ForwardPendingEvent(event.fwdPeer, event.peer, listOf(event)))
            } else {
                pendingEventsSubject.onNext(SimplePendingEvent(event))
            }
        } else {
            val media = event.media
            if (media != null) {
                // A missing media type becomes an empty string and a missing file id becomes -1.
                pendingEventsSubject.onNext(MediaPendingEvent(event, media.type ?: "", media.file?.id ?: -1L))
            }
        }
    }

    /**
     * Fetches and applies updates since the stored state unless a sync is already running.
     */
    private fun syncUpdates() {
        // Only one sync runs at a time: getAndSet(true) claims the flag, and a call made while it
        // is set returns at once. Every exit path below clears the flag again (already up to date,
        // success, error); an exit that skipped this would block all later syncs.
        if (busy.getAndSet(true)) return
        val (upToDate, updateState) = dataBase.getSyncState()
        if (upToDate) {
            busy.set(false)
            return
        }
        apiManager.getUpdates(getAuthToken(), updateState)
            .subscribeOn(Schedulers.io())
            .subscribe({ updateContainer ->
                updateHandlerProvider.get().handleUpdate(updateContainer)
                // Completion is recorded only after the update container has been handled, before
                // the flag is released.
                dataBase.setSyncCompleted(true)
                busy.set(false)
            }, { e ->
                Timber.e(e)
                busy.set(false)
            })
    }

    /**
     * These actions are scheduled as jobs instead of being sent directly. The creator is looked up
     * by the job's canonical class name, and its result is cast to that job type.
     */
    fun leaveTask(localId: String) {
        (jobManagerProvider.get().create(LeaveTaskJob::class.java.canonicalName!!) as LeaveTaskJob)
            .scheduleJob(localId)
    }

    fun updateTaskAssignee(taskId: String) {
        (jobManagerProvider.get().create(UpdateTaskAssigneeJob::class.java.canonicalName!!) as UpdateTaskAssigneeJob)
            .scheduleJob(taskId)
    }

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

}
