package com.bririnix.android.model;

import android.annotation.SuppressLint
import com.bririnix.android.AppJobCreator
import com.bririnix.android.data.AffectedHistory
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Position
import com.bririnix.android.data.Run
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateActionsMoved
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateGroupInfo
import com.bririnix.android.data.UpdateGroupRoles
import com.bririnix.android.data.UpdateTagsMoved
import com.bririnix.android.data.UpdateWithUseq
import com.bririnix.android.data.groups.GroupsDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.tasks.TasksOrderResult
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.AddCollaboratorsJob
import com.bririnix.android.model.jobs.AddContactJob
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.model.jobs.DeleteUsersFromTaskJob
import com.bririnix.android.model.jobs.SendDraftJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Manages chats and sending/retrieving messages.
 */
@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository {
    private var retryCount: Int = 0
    private lateinit var apiManager: ApiManager
    private lateinit var dataBase: LocalDataStore
    private lateinit var updateHandlerProvider: f.a<UpdateProcessor>
    private lateinit var jobManagerProvider: f.a<AppJobCreator>
    private lateinit var tasksRepository: TasksDataRepository
    private lateinit var groupsDataRepository: GroupsDataRepository

    /**
     * Caps parallel group fetches in refreshGroups.
     */
    private val maxConcurrency: Int

    fun applyActionsMoved(updateActionsMoved: UpdateActionsMoved) {
        val tagId = updateActionsMoved.tagId
        val actionId = updateActionsMoved.id
        val position = updateActionsMoved.position

        // read tag
        val result = getTasksOrder(tagId).d() as TasksOrderResult
        // Without a ready order nothing is changed.
        if (!result.isReady) {
            return
        }
        val order = result.order.toMutableList()
        // The move applies only when the moved id is present and the anchor exists, or the
        // position is "top"/"bottom". Otherwise the tag's local events are deleted and nothing is
        // saved.
        if (!(order.contains(actionId) && (position.position == "top" || position.position == "bottom" || order.contains(position.id)))) {
            deleteEventLocally(tagId)
            return
        }

        // Removing the id first means it appears once after reinsertion, and anchor indexes are
        // taken from the list without it.
        order.remove(actionId)

        if (position.position == "top") {
            order.add(0, actionId)
        } else if (position.position == "after") {
            // For example, [1,2,3] with 1 moved after 3 becomes [2,3] after removal. 3 is at index
            // 1, so inserting at 2 gives [2,3,1].
            val index = order.indexOf(position.id)
            order.add(index + 1, actionId)
        } else if (position.position == "before") {
            val index = order.indexOf(position.id)
            order.add(index, actionId)
        } else if (position.position == "bottom") {
            order.add(order.size - 1, actionId)
        } else {
            deleteEventLocally(tagId)
        }
        tasksRepository.saveTasksOrder(tagId, order)
    }


    fun scheduleAddCollaborators(localTaskId: String, addedToTeamIds: List<Long>, tagId: Long, userIds: List<Long>) {
        (jobManagerProvider.get().a(AddCollaboratorsJob::class.java.canonicalName!!) as AddCollaboratorsJob).scheduleJob(localTaskId, addedToTeamIds, tagId, userIds)
    }

    fun scheduleAddContact(userId: Long) {
        (jobManagerProvider.get().a(AddContactJob::class.java.canonicalName!!) as AddContactJob).scheduleJob(userId)
    }

    fun scheduleDeleteUsersFromTask(taskId: Long, userIds: Set<Long>) {
        (jobManagerProvider.get().a(DeleteUsersFromTaskJob::class.java.canonicalName!!) as DeleteUsersFromTaskJob).scheduleJob(taskId, userIds)
    }

    @SuppressLint("CheckResult")
    fun applyTagsMoved(updateTagsMoved: UpdateTagsMoved) {
        // apply to the local order
        val movedIds = updateTagsMoved.ids
        val position = updateTagsMoved.position

        // read the tags order
        val order = dataBase.loadTagIds()
        // if we have data to move, and anchor point in place, then do the switch
        if (!(order.containsAll(movedIds) && (position.position == "top" || position.position == "bottom" || order.contains(position.id)))) {
            // Nothing is moved when ids or anchor are missing; sync is enabled instead, and its
            // result and errors are ignored.
            setSyncEnabled().b(AndroidSchedulers.mainThread()).b(Consumer<Any> { }, Consumer<Throwable> { })
            return
        }

        order.removeAll(movedIds)
        if (position.position == "top") {
            order.addAll(0, movedIds)
        } else if (position.position == "after") {
            val index = order.indexOf(position.id)
            order.addAll(index + 1, movedIds)
        } else if (position.position == "before") {
            val index = order.indexOf(position.id).coerceAtLeast(0)
            order.addAll(index, movedIds)
        } else {
            // coerceAtLeast(0) keeps the index valid when removal empties the list. For example,
            // [5] with [5] moved gives size-1 = -1, which becomes 0.
            order.addAll((order.size - 1).coerceAtLeast(0), movedIds)
        }

        dataBase.saveHubsOrder(order)
    }

    fun moveTaskInTag(fromIndex: Int, toIndex: Int, tagId: Long) {
        // Runs on the io scheduler because both the order read and the server call block.
        Schedulers.io().scheduleDirect {
            // read
            val result = tasksRepository.getTasksOrder(tagId).d() as TasksOrderResult
            // Nothing is saved locally when the order is not ready.
            if (!result.isReady) {
                // order not ready
                deleteEventAsync(tagId)
                return@scheduleDirect
            }
            val order = result.order
            val mutableOrder = order.toMutableList()

            // save local new order
            val event = mutableOrder.removeAt(fromIndex)
            mutableOrder.add(toIndex, event)
            tasksRepository.saveTasksOrder(tagId, mutableOrder)

            // sync with server
            // move target event under tagId just below anchorId
            val position = if (fromIndex < toIndex)
                Position("after", mutableOrder[toIndex - 1])
            else if (toIndex == 0)
                Position("top", -1)
            else
                Position("after", mutableOrder[toIndex - 1])

            try {
                // A false reply from the server restores the saved pre-move order.
                val rollBackNeeded = !(apiManager.sendEventMoved(getAuthToken(), mutableOrder[toIndex], position, tagId).b() as Boolean)
                if (rollBackNeeded) {
                    // roll back
                    tasksRepository.saveTasksOrder(tagId, order)
                }
            } catch (e: Exception) {
                // Only a missing action or an invalid tag drops the tag's local events. Any other
                // exception is ignored, and the optimistic order stays.
                if (e is ServerError)
                    if (e.code == ServerError.ErrorCode.ErrActionNotFound || e.code == ServerError.ErrorCode.ErrTagInvalid)
                        deleteEventAsync(tagId)
            }
        }
    }

    private fun loadHistory(tagId: Long, peer: Peer): Completable {
        return apiManager.getChatHistory(getAuthToken(), peer, tagId, -10, 20)
            .b { history: EventsList ->
                processEvents(history.events).a(dataBase.saveEventsList(history))
            }.b(Schedulers.io())
    }

    /**
     * A positive local id is returned directly. Otherwise history around sentAt is fetched from
     * the server.
     */
    fun jumpToDate(peer: Peer, sentAt: Date): Single<Long> {
        // query local db if we have data
        return dataBase.jumpToDate(peer, sentAt).a(Schedulers.io()).a { eventId: Long ->
            if (eventId > 0) Single.just(eventId)
            else
            // not there, load data from the server
                apiManager.getChatHistory(getAuthToken(), peer, 0L, -10, 30, sentAt)
                    .a { eventsList: EventsList ->
                        val event = eventsList.events.getOrNull(Math.min(eventsList.events.size, 10))
                        val latestEventId: Long = event?.id ?: 0L
                        // A result of 0 means nothing usable was found, so nothing is saved or
                        // marked read.
                        if (latestEventId == 0L) {
                            Single.just(0L)
                        } else {
                            processEvents(eventsList.events).a(dataBase.saveEventsList(eventsList))
                                .a(Completable.e { dataBase.markPeerRead(peer, latestEventId) })
                                .a(Callable { latestEventId })
                        }
                    }
        }.a(AndroidSchedulers.mainThread())
    }

    fun createTaskAsync(title: String? = null, listTag: Long? = null, listTitle: String? = null, tagIds: List<Long> = emptyList(), dueAt: Date? = null, eventId: Long = 0L, priority: Int = 600): Flowable<Pair<String, Long>> {
        val newTaskTag = UUID.randomUUID().toString()
        return dataBase.createTaskAsync(newTaskTag, title, listTag, listTitle, tagIds, dueAt, eventId, priority).l { pair: Pair<String, Long> ->
            val action = pair.second
            // Members are added whether or not the task is local-only.
            addMembers(action, tagIds.toTypedArray())
            // schedule the creation job for a task with a negative id
            if (pair.second < 0L)
                (jobManagerProvider.get().a(CreateTaskJob::class.java.canonicalName!!) as CreateTaskJob).scheduleJob(newTaskTag, title, listTag, listTitle, tagIds, dueAt, eventId, priority)
            pair
        }
    }

    fun uploadFileFromPath(fileId: Long, chunkSize: Int, filePath: String?): Flowable<Int> {
        // A null path is reported as a stream error rather than thrown.
        if (filePath == null) return Flowable.error(IllegalArgumentException("Invalid file path"))
        val file = File(filePath)
        // The file is opened only on subscription, so an open failure arrives as an error on the
        // Flowable.
        return Flowable.fromCallable { FileInputStream(file) }
            .g { inputStream: FileInputStream ->
                uploadFile(fileId, chunkSize, inputStream)
            }
    }

    fun uploadFile(fileId: Long, chunkSize: Int, inputStream: InputStream): Flowable<Int> {
        // Each emission from the upload is replaced by 1.
        return apiManager.uploadFile(getAuthToken(), fileId, chunkSize, inputStream).l { 1 }
    }

    private fun isTeamTagWithoutGroup(tag: Tag): Boolean {
        return tag.isTeam && !dataBase.hasGroup(tag.defaultGroupId)
    }

    fun loadTaskDetails(taskIdPair: Pair<String, Long>): Flowable<Task> {
        val eventId = taskIdPair.first
        val flowable1 = dataBase.getTask(eventId)
        val statusesFlowable = flowable1.g {
            tasksRepository.getTaskStatuses(listOf(it.statusId)).b(Schedulers.io()).a(AndroidSchedulers.mainThread())
        }
        val flowable2 = tasksRepository.getChecklist(eventId).b(Schedulers.io()).a(AndroidSchedulers.mainThread())
        // combineLatest emits only after all three sources have emitted. Only the task is passed
        // on; statuses and checklist just gate the emission.
        return Flowable.combineLatest(flowable1, statusesFlowable, flowable2, Function3<Task, Any, Any, Task> { task, _, _ -> task })
    }

    fun editMessageText(eventId: Long, peer: Peer, newText: String, runs: List<Run>): Maybe<UpdateEventEdited> {
        // local
        val peerUniqueId = peer.uniquePeerId
        // The server edit runs only if this Maybe emits. When it completes empty, no request is
        // sent.
        val maybeLocalSuccess = dataBase.isTextChanged(eventId, peerUniqueId, newText)
        return maybeLocalSuccess.a<UpdateEventEdited> {
            // server
            apiManager.editMessage(getAuthToken(), eventId, peer, newText, runs).c { updateEventEdited ->
                dataBase.saveEditedEvents(listOf(updateEventEdited))
                updateHandlerProvider.get().onEventEdited(updateEventEdited)
            }
        }.b(Schedulers.io()).a(AndroidSchedulers.mainThread())
    }

    fun clearDataBase() {
        dataBase.clear()
    }

    @SuppressLint("CheckResult")
    fun refreshGroups(groupIds: Set<Long>) {
        // An empty set returns early and makes no requests.
        if (groupIds.isEmpty()) return

        // fetch and save every group in the background
        Completable.a(Flowable.b(groupIds.map { groupId: Long ->
            apiManager.getGroupInfo(getAuthToken(), groupId).c { info: GroupInfo -> dataBase.saveGroupInfo(info) }
                .b(Schedulers.io()).c()
        }), maxConcurrency).a(Action { }, Consumer<Throwable> { })
    }

    fun acceptGroupInvite(hash: String): Single<Long> {
        return groupsDataRepository.acceptInvite(getAuthToken(), hash).e { updateContainer: UpdateContainer ->
            updateHandlerProvider.get().applyUpdateContainer(updateContainer)
            // The group id comes from the first UpdateGroupInfo, else the first UpdateGroupRoles.
            // If neither is present, the cast of null throws.
            updateContainer.updates.firstOrNull { it is UpdateGroupInfo }?.let { (it as UpdateGroupInfo).groupId }
                ?: (updateContainer.updates.firstOrNull { x -> x is UpdateGroupRoles } as UpdateGroupRoles).groupId
        }.b(Schedulers.io()).a(AndroidSchedulers.mainThread())
    }

    fun scheduleSendDraft(peer: Peer, text: String, replyTo: Long, runs: List<Run>) {
        (jobManagerProvider.get().a(SendDraftJob::class.java.canonicalName!!) as SendDraftJob).scheduleJob(peer, text, replyTo, runs)
    }

    fun saveUpdate(update: Update) {
        updateHandlerProvider.get().runUpdates(listOf(update))
    }

    fun fetchUpdates(peer: Peer, true_ifTeamArg: Boolean): Single<UpdateContainer> {
        return apiManager.getUpdates(getAuthToken(), peer, true_ifTeamArg)
    }

    fun createTask(title: String?, parentId: Long, listTitle: String?, tagIds: List<Long>, eventId: Long): Single<Task> {
        return tasksRepository.createTask(getAuthToken(), title, parentId, listTitle, tagIds, eventId)
    }

    fun saveDraft(peer: Peer, draft: MessageDraft): Completable {
        return apiManager.saveDraft(getAuthToken(), peer, draft)
    }

    fun fetchUpdatesSince(sinceEventIdentifier: Long, peer: Peer, true_ifTeamArg: Boolean): Single<UpdateWithUseq> {
        return apiManager.getUpdatesSince(getAuthToken(), sinceEventIdentifier, peer, true_ifTeamArg)
    }

    fun fetchAffectedHistory(eventIsHistoryIds: Long, peerType: String, beginUseq: Long): Single<AffectedHistory> {
        return apiManager.getAffectedHistory(getAuthToken(), eventIsHistoryIds, peerType, beginUseq)
    }

    fun fetchUpdatesForTags(ownerType: String?, updateHeadUseq: Long, tagIds: List<Long>): Single<UpdateContainer> {
        return apiManager.getUpdatesForTags(getAuthToken(), ownerType, updateHeadUseq, tagIds)
    }

    fun fetchUpdatesByTypes(updateHeadUseq: Long, firstType: String? = null, secondType: String? = null): Single<UpdateContainer> {
        return apiManager.getUpdatesByTypes(getAuthToken(), updateHeadUseq, firstType, secondType)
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

    fun saveTask(task: Task) {
        dataBase.saveTask(task)
    }
}
