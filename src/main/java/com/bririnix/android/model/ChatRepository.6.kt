package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.ForwardPendingEvent
import com.bririnix.android.data.Media
import com.bririnix.android.data.MediaPendingEvent
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Peer
import com.bririnix.android.data.PendingEvent
import com.bririnix.android.data.Sign
import com.bririnix.android.data.SimplePendingEvent
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdatesList
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.model.ServerError.Code.ErrUpdatesStateInvalid
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.DeleteTaskAttachmentJob
import com.bririnix.android.model.jobs.ForwardEventsJob
import com.bririnix.android.model.jobs.RegisterTokenJob
import com.bririnix.android.model.jobs.SendEventJob
import com.bririnix.android.model.jobs.SwitchGroupAllAdminsJob
import com.bririnix.android.model.jobs.SwitchTasksSortJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Many methods here subscribe and drop the Disposable; the lint suppression covers those
 * fire-and-forget subscriptions.
 */
@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository(
    private var currentUserId: Int,
    private val apiManager: ApiManager,
    private val dataBase: LocalDataStore,
    private val updateHandlerProvider: Lazy<UpdateProcessor>,
    private val jobManagerProvider: Lazy<BriefJobCreator>,
    private val tasksRepository: TasksDataRepository,
    private val authDataRepository: AuthDataRepository,
    private val maxConcurrency: Int
) {

    companion object

    fun authenticateWithGoogle(idToken: String, invite: String): Single<Sign> =
        authDataRepository.authGoogle(idToken, invite)
            .doOnSuccess {
                // Clearing comes before saving the new sign so nothing from a previous account
                // survives, and the empty UpdatesState makes the next sync start from scratch.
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
     * Same local reset as Google sign-in, then the token job runs on the main thread once the
     * store is written; only the user is emitted.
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

    fun isPeerMuted(id: Int): Boolean = dataBase.isPeerMuted(id)

    fun updatePeerReadState(peer: Peer, queryTime: Long) {
        // history already available locally, otherwise load it from the server
        if (dataBase.isHistoryLoaded(peer.getUniquePeerId(), queryTime)) {
            dataBase.updatePeerReadState(peer, queryTime)
        } else {
            // In this branch the local read state is not written here; only the history load is
            // started, and its errors go to the shared error subscriber.
            loadChatFrom(peer, queryTime)
                .subscribeOnIoForErrors()
        }
    }

    fun getChat(peer : Peer) : Chat? = dataBase.getChat(peer.getUniquePeerId())

    /**
     * Saving a task also sends its tag ids through updateTaskTags.
     */
    fun saveTask(task: Task) {
        dataBase.saveTask(task)
        scheduleTaskTags(task)

    }

    fun sendMedia(peerId: String, media: Media) {
        dataBase.saveMedia(peerId, media)

    }

    fun getPendingEvents(): Map<String, Event> = dataBase.getPendingEvents()

    fun observeUnreadCounts(): Flowable<Pair<Int, Int>> = dataBase.observeUnreadCounts()

    fun fetchUpdatesRangeFor(from: Long, to: Long): Maybe<UpdateContainer> =
        apiManager.fetchUpdatesRange(getAuthToken(), from, to)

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

    fun setUsersTasks(taskId: Long, userIds: List<Long>) {
        // A non-positive task id or an empty list sends no request.
        if (taskId <= 0 || userIds.isEmpty()) return
        Flowable.fromIterable(userIds)
            .flatMapMaybe({
                // A failed assignment completes empty instead of failing, so the remaining users
                // are still processed; at most maxConcurrency requests run at once.
                setTaskAssignee(taskId, it)
                    .toMaybe().onErrorComplete { true }
            }, true, maxConcurrency)
            .subscribe({ container -> applyUpdateContainer(container) })


    }

    fun updateUsersStatus(taskId: Long, userIds: List<Long>) {
        if (taskId <= 0 || userIds.isEmpty()) return
        Flowable.fromIterable(userIds)
            .flatMapMaybe({
                // Same rules as setUsersTasks: per-user failures are dropped and concurrency is
                // capped by maxConcurrency.
                updateUserStatus(taskId, it)
                    .toMaybe().onErrorComplete { true }
            }, true, maxConcurrency)
            .subscribe({ container -> applyUpdateContainer(container) })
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

    fun updateTaskStatus(taskId: Long, tag: Long): Single<UpdateContainer> = tasksRepository.updateTaskStatus(getAuthToken(), taskId, tag)

    fun revokeAssignee(taskId: Long): Single<UpdateContainer> = tasksRepository.revokeAssignee(getAuthToken(), taskId)

    fun setTaskAssignee(taskId: Long, userId: Long): Single<UpdateContainer> = apiManager.setTaskAssignee(getAuthToken(), taskId, userId)

    fun setTaskDate(taskId: String, date: Long) {
        dataBase.setTaskDate(taskId, date)
    }

    fun updateLocalTaskFlag(localTaskId: String, flags: Long) {
        dataBase.updateLocalTaskFlag(localTaskId, flags)
    }

    fun updateTaskTitle(taskId: Long, title: String): Single<Update> = apiManager.updateTaskTitle(getAuthToken(), taskId, title)

    private fun scheduleTaskTags(task: Task) {
        updateTaskTags(task.getId(), task.tagIdsArray)
    }

    fun loadTags(userRole: Boolean): Flowable<List<Tag>> {
        // Subscribing to the local list also starts a background tag refresh.
        return dataBase.loadTagsList(userRole).doOnSubscribe {
            getTagsObservable().subscribeOnIoForErrors()
        }
    }

    fun updateTaskDetails(taskId: Long, details: String): Single<UpdateContainer> {
        return tasksRepository.tasksUpdateDetails(getAuthToken(), taskId, details)
    }

    private fun loadChatHistory(peer: Peer, start: Long, limit: Int, offset: Int): Single<EventsList> {
        return apiManager.getChatHistory(getAuthToken(), peer, start, limit, offset).subscribeOn(Schedulers.io()).doOnSuccess {
            dataBase.saveEntities(it.groups, it.users, it.tags)
        }
    }

    fun deleteTaskAttachment(localTaskId: String, id: Long) {
        (jobManagerProvider.get().create(DeleteTaskAttachmentJob::class.java.canonicalName!!) as DeleteTaskAttachmentJob).scheduleJob(localTaskId, id)

    }

    fun updateUserName(firstName: String, lastName: String): Single<User> =
        apiManager.updateUserName(getAuthToken(), firstName, lastName)

    fun fetchUpdates(state: Long, updatedAt: Date, limit: Int): Single<UpdatesList> {
        // -2 marks an invalid updates state
        if (state == -2L) {
            return Single.error(ServerError(ErrUpdatesStateInvalid))
        }
        return apiManager.updatesList(getAuthToken(), state, updatedAt, limit)
            .doOnSuccess {
                dataBase.saveEntities(it.groups, it.users, it.tags)
            }
            .compose(retryOnFailure())
            .compose(identityTransformer())
            .flatMap { baseResponse ->
                Flowable.fromIterable(baseResponse.updates)
                    .filter { it is UpdateEventNew }
                    .cast(UpdateEventNew::class.java)
                    .map { it.toChatEvent() }
                    .filter { it.data is SysAction }
                    .filter { it.senderId == Event.SENDER_STUB }
                    .map { it.chatId }
                    .distinct()
                    .flatMapCompletable({
                        // Each chat touched by a stub-sender SysAction is reloaded once
                        // (distinct), up to processor-count reloads in parallel; the response is
                        // emitted only after all of them finish, and any failed reload fails the
                        // whole Single.
                        getChatObservable(it).ignoreElement()
                    }, false, getProcessorCount())
                    .andThen(Single.just(baseResponse))

            }
    }

    /**
     * Reloads the event from the database, marks it as sending and hands it to the server;
     * marks it as failed when that fails.
     */
    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun sendEvent(event: Event) {
        // The event is re-read from the store; if it is no longer there, the filter completes
        // empty and nothing is sent or marked.
        Single.just(event.uniqueId)
            .observeOn(Schedulers.io())
            .map { eventId -> dataBase.getEvents(listOf(eventId)) }
            .filter { it.isNotEmpty() }
            .map { it[0] }
            .doOnSuccess { dataBase.setEventState(it.uniqueId, Event.EventState.SENDING) }
            .doOnError { dataBase.setEventState(event.uniqueId, Event.EventState.ERROR) }
            .subscribe(this::sendEventToServer, { k.a.a.a(it) })
    }

    fun attachFileToTaskForChat(taskId: Long, mediaId: Long): Single<UpdateContainer> {
        // A missing media row or file gives an empty UpdateContainer rather than an error; the
        // thumbnail is passed only when thumbId is set and found locally.
        return dataBase.getMedia(mediaId)
            ?.file
            ?.let { file ->
                apiManager.attachFile(
                    getAuthToken(), taskId, file,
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
            val single: Single<UpdateEventNew> = if (pendingEvent.hasContact())
                // An empty result from the contact send becomes an error in toSingle, which also
                // schedules the retry job.
                sendContactEvent(pendingEvent).toSingle()
            else
                sendSimpleEvent(pendingEvent, localUniqueId)
            single
                .doOnError {
                    // The retry job is scheduled by local unique id, and the error is then
                    // swallowed, so callers only see completion.
                    k.a.a.a(it)
                    (jobManagerProvider.get().create(SendEventJob::class.java.canonicalName!!) as SendEventJob).scheduleJob(localUniqueId)
                }
                .toFlowable()
                .onErrorResumeNext(Flowable.empty<UpdateEventNew>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        is MediaPendingEvent -> {
            val (mediaEvent, mediaType, localFileId) = event
            // Media sends have no retry or error swallowing here; failures reach the subscriber.
            val single = if (mediaType == "image")
                sendImageEvent(mediaEvent)
            else
                sendMediaEvent(mediaEvent, localFileId)
            single.toFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        else -> {
            // Any PendingEvent that is neither simple nor media must be a ForwardPendingEvent, or
            // this cast throws.
            val (srcPeer, dstPeer, fwdEvents) = event as ForwardPendingEvent
            Flowable.just(fwdEvents)
                .doOnNext {
                    // store the forwarded events locally
                    dataBase.saveEvents(it)
                }
                .concatMap {
                    // The events are saved locally before the forward request, so they exist even
                    // if it fails.
                    forwardEvents(srcPeer, dstPeer, fwdEvents).toFlowable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    (jobManagerProvider.get().create(ForwardEventsJob::class.java.canonicalName!!) as ForwardEventsJob)
                        .scheduleJob(srcPeer.uniquePeerId,
                            dstPeer.uniquePeerId, fwdEvents.map { it.uniqueId })
                    // This runs on the main thread; the retry job gets the peer ids and event ids,
                    // and the error is then replaced with an empty stream.
                    k.a.a.a(error)
                }
                .onErrorResumeNext(Flowable.empty<UpdateContainer>())
        }
    }

}
