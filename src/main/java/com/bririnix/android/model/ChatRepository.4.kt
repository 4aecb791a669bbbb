package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.ListUtils
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.RegData
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventId
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.users.UsersDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.ChangeProfileNameJob
import com.bririnix.android.model.jobs.DeleteActionJob
import com.bririnix.android.model.jobs.DeleteContactJob
import com.bririnix.android.model.jobs.DeleteTeamGroupJob
import com.bririnix.android.model.jobs.UpdateTaskJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.math.max

/**
 * Lint checks are suppressed because some subscriptions, such as the one in loadUserInfo, are
 * started without keeping the result.
 */
@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository(
    private val apiManager: ApiManager,
    private val dataBase: LocalDataStore,
    private val updateHandlerProvider: Lazy<UpdateProcessor>,
    private val jobManagerProvider: Lazy<BriefJobCreator>,
    private val tasksRepository: TasksDataRepository,
    private val authDataRepository: AuthDataRepository,
    private val usersDataRepository: UsersDataRepository

) {

    private var retryCount = 0

    fun renameHub(id: Long, newName: String): Single<List<Tag>> {
        return apiManager.renameHub(token(), id, newName)
    }

    fun deleteEventRemote(uniquePeerId: String, eventId: Long): Single<UpdateContainer> {
        return apiManager.deleteEvents(token(), uniquePeerId, eventIds = listOf(eventId))
    }

    /**
     * Hubs are stored in the given order, and their ids, in that order, drive the task order and
     * sort updates.
     */
    fun saveHubsOrder(hubs: List<Tag>) {
        dataBase.saveHubs(hubs)
        tasksRepository.saveTasksOrderIfNeeded(hubs.map { it.id })
        tasksRepository.saveTasksSortIfNeeded(hubs.map { it.id })
    }


    /**
     * Gathers every user, group and reply target the events refer to, fetches them first, and only
     * then stores the events. An empty list completes without touching the store.
     */
    fun saveUpdateEvents(updates: List<UpdateEventNew>): Completable {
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

            // A botId of 0 means no bot and is skipped.
            event.botId.takeIf { it != 0L }?.let {
                userIds.add(it)
            }
            event.fwdSenderPeer?.let {
                userIds.add(it.peerId)
            }

            // Action types not listed add no user ids.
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
                }
            }

            val media = event.media
            if (media != null && media.isContact) {
                // Contact media is assumed to carry eventContact; a null here throws.
                userIds.add(media.eventContact!!.userId)
            }

            idsForStatuses.add(event.peer)

            // A replyToId of 0 means the event is not a reply.
            if (event.replyToId != 0L) {
                replyIdsSet.add(Pair(event.peer, event.replyToId))
            }
        }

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
            // Only the ids returned here are fetched from the server.
            val usersFiltered = dataBase.getUserIdsForSet(userIds)
            if (usersFiltered.isNotEmpty()) {
                saveUserCompletable.add(loadUsers(usersFiltered))
            }
        }
        if (groupIds.isNotEmpty()) {
            val filtered = dataBase.getGroupIds(groupIds)
            if (filtered.isNotEmpty()) {
                saveUserCompletable.add(loadGroups(filtered))
            }
        }
        if (replyIdsSet.isNotEmpty()) {
            // Only the reply ids returned here are fetched; the peer half of each pair is dropped
            // for the request.
            val replyIdsFiltered = dataBase.getReplyIds(replyIdsSet)
            if (replyIdsFiltered.isNotEmpty()) {
                saveUserCompletable.add(loadReplyEvents(replyIdsFiltered.map { it.second }))
            }
        }
        // With nothing to fetch, the events are written during this call, not on subscribe.
        return if (saveUserCompletable.isEmpty()) {
            dataBase.saveEventsSync(events)
            Completable.complete()
        } else {
            // The fetches run merged; if any fails, none of the events are saved.
            Completable.merge(saveUserCompletable).andThen(Completable.fromAction {
                dataBase.saveEventsSync(events)
            })
        }
    }

    fun getNotifyMode(): NotifyMode = dataBase.getNotifyMode()


    private fun loadGroupInfo(groupId: Long): Single<GroupInfo> {
        // A group-not-found error becomes a deleted-group placeholder instead of an error. The
        // local record is created only if none exists, and the info is saved either way. Any other
        // error is passed on.
        return apiManager.getGroupInfo(token(), groupId).onErrorResumeNext(Function<Throwable, SingleSource<out GroupInfo>> { throwable ->
            if (throwable is ServerError && throwable.errorCode == ServerError.ErrorCode.ErrGroupNotFound) {
                if (dataBase.getGroup(groupId) == null) {
                    dataBase.createDeletedGroup(groupId)
                }
                Single.just(GroupInfo.createDeletedGroupInfo(groupId, dataBase.getGroup(groupId)))
            } else Single.error(throwable)
        }).doOnSuccess { groupInfo ->
            dataBase.saveGroupInfo(groupInfo)
        }.compose(applySchedulersTransformer())
    }


    fun deleteChatCache(peer: Peer, fromId: Long): Completable {
        // The slice from fromId is loaded first; older events are cleared on the main thread only
        // after it completes. If the load fails, nothing is cleared.
        return loadChatSlice(fromId, peer).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            dataBase.clearChatBefore(peer, fromId)
        }
    }

    private fun loadChatAround(peer: Peer, upTo: Long): Completable {
        return apiManager.getChatHistory(token(), peer, upTo, if (upTo != 0L) -15 else 0, 30).flatMapCompletable {
            // Related data for the events is loaded before the slice is saved.
            processEventsFor(it.events).andThen(dataBase.saveChatSlice(it))
        }.subscribeOn(Schedulers.io())
    }

    private fun fetchUpdatesRange(from: Long, to: Long): Single<UpdateContainer> {
        return apiManager.fetchUpdatesRange(token(), from, to)
    }

    fun fetchUpdates(state: Long): Single<UpdateContainer> {
        return apiManager.fetchUpdates(token(), state)
    }

    fun sendEvent(event: Event): Maybe<UpdateEventNew> {
        return handleSentEvent(apiManager.sendEventContent(token(), event), event).subscribeOn(Schedulers.io())
    }

    fun removeEventsFromChat(peer: Peer) {
        dataBase.deleteChatEvents(peer)
    }

    fun findTaskRemoteId(taskId: String): Long? {
        return dataBase.findTaskRemoteId(taskId)
    }

    /**
     * Each forwarded event supplies its fwdId and randomId at the same index in the two lists.
     */
    fun forwardEvents(srcPeer: Peer, dstPeer: Peer, fwdEvents: List<Event>): Single<UpdateContainer> {
        return Single.just(fwdEvents).flatMap {
            val randIds = mutableListOf<Long>()
            val fwdIds = mutableListOf<Long>()
            for (event in it) {
                fwdIds.add(event.fwdId)
                randIds.add(event.randomId)
            }
            apiManager.forwardEvents(token(), srcPeer, dstPeer, randIds, fwdIds)
        }.doOnSuccess { updateContainer ->
            val (updates) = updateContainer
            // Local copies of the forwarded events are removed before the returned updates are
            // applied.
            dataBase.deleteEvents(fwdEvents.map { it.uniqueId })
            val eventIds = updates.asSequence().filterIsInstance(UpdateEventId::class.java)
                .sortedWith(compareBy<UpdateEventId> { it.component1() }).toList()
            val events = updates.asSequence().filterIsInstance(UpdateEventNew::class.java)
                .sortedWith(compareBy<UpdateEventNew> { it.event.id }).toList()
            val originals = fwdEvents.sortedWith(compareBy<Event> { it.randomId })
            for (update in eventIds) {
                val (eventId, randId) = update
                dataBase.updateEventId(randId, eventId)
                // Both binary searches rely on the sorts above: originals by randomId, events by
                // event.id. A randId or eventId with no match gives a negative index and throws,
                // failing the whole Single.
                val origEvUniqueId = originals[originals.binarySearch { compareValues(it.randomId, randId) }].uniqueId
                // The new server event takes the uniqueId of the forwarded original, so the local
                // identity survives the id swap.
                events[events.binarySearch { compareValues(it.event.id, eventId) }].event.uniqueId = origEvUniqueId
            }
            // Runs only after every new event has been given its original uniqueId.
            updateHandlerProvider.get().processUpdatesSync(updates)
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

    fun isSyncing(): Boolean {
        return dataBase.isSyncing()
    }

    fun updateChatState(chatId: Long, timestamp: Long) {
        dataBase.updateChatState(chatId, timestamp)
    }


    fun saveSyncState(state: UpdatesState) {
        dataBase.saveUpdatesState(state)
    }

    fun saveEventToLocal(event: Event): Completable = dataBase.saveEvent(event)
    fun getTaskById(id: Long): Task = dataBase.getTaskById(id)

    fun removeUsersLocally(userIds: List<Long>) {
        dataBase.removeUsers(userIds)
    }

    fun getChatWithEvents(uniquePeerId: String): Pair<Chat, List<Event>> {
        return dataBase.getChatWithEvents(uniquePeerId)
    }


    fun updatePhoto(file: FileBrief?): Single<User> {
        return apiManager.updatePhoto(token(), file).doOnSuccess { user ->
            dataBase.saveSelfUserSync(user)
        }
    }


    fun loadUserInfo(eventId: String, userId: Long) {
        // Fire-and-forget: nobody observes the result, and errors are only printed.
        usersDataRepository.getUserInfoFromServer(token(), userId).doOnSuccess { info ->
            dataBase.saveUserInfo(info)
            dataBase.updateEventUser(eventId, info.user)
        }.subscribeOn(Schedulers.io()).subscribe({ }, Throwable::printStackTrace)
    }

    fun updatePhone(phone: String): Single<RegData> {
        return authDataRepository.updatePhone(token(), phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * The job is created by class name and cast. The cast throws if the creator returns a
     * different type for that name.
     */
    fun changeProfileName(firstName: String, lastName: String) {
        (jobManagerProvider.get().create(ChangeProfileNameJob::class.java.canonicalName!!) as ChangeProfileNameJob)
            .scheduleJob(firstName, lastName)
    }

    fun scheduleDeleteTeamGroup(teamId: Long) {
        (jobManagerProvider.get().create(DeleteTeamGroupJob::class.java.canonicalName!!) as DeleteTeamGroupJob)
            .scheduleJob(teamId)
    }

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

    fun removeLocalIds(localIds: List<String>) {
        dataBase.removeLocalIds(localIds)
    }

    fun scheduleUpdateTask(localId: String, state: String) {
        (jobManagerProvider.get().create(UpdateTaskJob::class.java.canonicalName!!) as UpdateTaskJob)
            .scheduleJob(localId, state)
    }

    fun getTask(localId: String): Task = dataBase.getTask(localId)

    fun removeEventsFromPeerCache(peer: Long, userIds: List<Long>) {
        deleteContactsOrEvents(listOf(peer), userIds)
    }


    fun getContactUpdates(userIds: List<Long>): Single<UpdateContacts> = apiManager.getUpdateContacts(token(), userIds)


    fun updateOnlineStatus(online: Boolean): Completable {
        // One retry after a failure, so at most two attempts.
        return apiManager.updateStatus(token(), online).retry(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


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

    fun loadChatHistory(peer: Peer, upTo: Long): Single<Boolean> {
        // Requests start one below upTo, clamped at zero: upTo 100 asks from 99, while upTo 0
        // stays 0 rather than -1.
        return getChatHistory(peer, max(0L, upTo - 1L), 0, 20).flatMap { data ->
            processEventsFor(data.events).andThen(dataBase.saveChatHistory(data)).h()
        }.compose(applySchedulersTransformer())
    }
}
