package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.Contact
import com.bririnix.android.data.Event
import com.bririnix.android.data.ForwardPendingEvent
import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Role
import com.bririnix.android.data.Run
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateGroupRoles
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.AddAndTagContactJob
import com.bririnix.android.model.jobs.ArchiveChatJob
import com.bririnix.android.model.jobs.ChangeContactNameJob
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.model.jobs.UpdateTagJob
import com.bririnix.android.model.jobs.UpdateTaskStatusJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.instacart.library.truetime.TrueTime
import g.b.m
import g.b.y
import io.realm.a0
import java.util.Date
import java.util.concurrent.Callable

@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository(
    private val apiManager: ApiManager,
    private val dataBase: LocalDataStore,
    private val updateHandlerProvider: f.a<UpdateProcessor>,
    private val jobManagerProvider: f.a<BriefJobCreator>,
    private val authRepository: AuthDataRepository) {

    private var retryCount = 0

    fun confirmPhoneUpdate(phone: String, code: String, codeHash: String): y<User> {
        return authRepository
                .updatePhoneConfirm(getAuthToken(), phone, code, codeHash).c {
                    dataBase.saveUser(it)
                }
                .b(g.b.n0.b.b()).a(g.b.e0.c.a.a())
    }

    // Creates a tag with the given name.
    fun createTag(tag: String): y<Long> {
        // first() throws when the response holds no tags. The id returned is the first tag's.
        return apiManager.createTag(getAuthToken(), tag).c {
            saveHubsOrder(it)
        }.e { it.first().id }
                .a(identityTransformer())
    }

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

    fun resolveUserId(username: String): y<Long> {
        return y.b(Callable {
            dataBase.getUserIdByUsername(username)
        }).a(g.b.h0.k_2<Long, y<Long>> {
            // A local result of -1 marks an unknown username and triggers the remote lookup.
            if (it != -1L) {
                y.b(it)
            } else
                apiManager.resolveUsername(getAuthToken(), username)
                        .e { user -> user.id }
                        .a(-1L)
        }).b(g.b.n0.b.b())
                .a(g.b.e0.c.a.a())
    }

    fun attachGroup(task: Task): Task {
        // A groupId of 0 means the task has no group. The task is returned without a lookup.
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

    fun getTagsByIds2(tagIds: Array<Long>): g.b.h_2<List<Tag>> {
        return dataBase.observeTagsByIds(tagIds)
    }

    fun getEvent2(eventId: Long, eventUniqueId: String?): Event? {
        return dataBase.getEvent(eventId, eventUniqueId)
    }

    fun scheduleAddAndTagContacts(remoteUserIds: List<Long>, tagId: Long) {
        (jobManagerProvider.get().create(AddAndTagContactJob::class.java.canonicalName!!) as AddAndTagContactJob)
                .scheduleJob(remoteUserIds, tagId)
    }

    fun sendEvent(event: Event, localUniqueId: String): y<UpdateEventNew> {
        return apiManager.sendTextEvent(getAuthToken(), event)
                .c { update ->
                    val date = update.event.sentAt
                    // Confirms the local record under localUniqueId before the update is handled,
                    // using the server's id, time and media.
                    dataBase.confirmSentEvent(localUniqueId, date, update.event.id, update.event.media)
                    updateHandlerProvider.get().handleUpdate(update)
                }
    }

    fun sendTextMessage(peer: Peer, text: String, messageThreadId: Long, runs: List<Run>) {
        // A peer id of 0 means no target, so nothing is sent or saved.
        if (peer.peerId == 0L) {return}
        // The draft is sent first and saved through the API afterwards.
        y.b(MessageDraft.createMessageDraft(text, messageThreadId, runs))
                .b { draft ->
                    sendDraft(peer, draft, true)
                    val now = TrueTime.now().time
                    dataBase.deleteFile(now)

                    apiManager.saveDraft(getAuthToken(), peer, draft)
                }.subscribeOnIoForErrors()
    }

    fun forwardEvents(srcPeer: Peer, dstPeer: Peer, pendingFwdEvents: List<Event>): g.b.b {
        // The events are saved locally before the forward entry is recorded.
        return dataBase.saveEvents(pendingFwdEvents)
                .b(g.b.h0.a {
                    pendingEvents
                            .a(ForwardPendingEvent(srcPeer, dstPeer, pendingFwdEvents))
                })
    }

    private fun sendMediaEvent(event: Event, mediaId: Long): m<UpdateEventNew> {
        val savedMedia = dataBase.getMedia(mediaId)
        if (savedMedia != null) {
            // No request is made when the media record or its file is missing.
            val file = savedMedia.file ?: return m.f()
            // A thumbnail is looked up only when the file has a thumbId. Otherwise thumbInfo is
            // null.
            val thumbInfo = file.thumbId?.let {
                dataBase.getFileBrief(it)
            }
            return apiManager.sendFileEvent(getAuthToken(), event, thumbInfo).handleSendResult(event)
        }
        return m.f()
    }

    fun updateChatFlag(chatId: Long, enabled: Boolean): y<UpdateContainer> {
        return apiManager.updateChatFlag(getAuthToken(), chatId, enabled)
    }

    fun updateRole(group: Long, id: Long, role: String): m<UpdateContainer> {
        return apiManager.updateGroupRole(getAuthToken(), group, id, role)
                .b(g.b.n0.b.b())
                .c(g.b.h0.f_2<UpdateContainer> { saveUpdateContainer(it) })
                .a(g.b.e0.c.a.a())
    }

    /**
     * The returned event takes the local uniqueId, so confirmation and update handling refer to
     * the record keyed by the local id.
     */
    private fun m<UpdateEventNew>.handleSendResult(sourceUpdate: Event) = c {
        val event: Event = it.event
        event.uniqueId = sourceUpdate.uniqueId
        dataBase.confirmSentEvent(sourceUpdate.uniqueId, event.sentAt, event.id, event.media)
        updateHandlerProvider.get().handleUpdate(it)
    }.a(g.b.h0.f_2<Throwable> {
        // On failure the error is logged and the local event is marked failed under the same
        // uniqueId.
        k.a.a.a(it)
        dataBase.markEventFailed(sourceUpdate.uniqueId)
    }).a(m.f())

    fun setChatTags(peerId: String, tagIds: List<Long>) {
        dataBase.setChatTags(peerId, tagIds)
    }

    /**
     * Reorders the task within the stored order of each of its tags and of tag 0. A task set to
     * "active" goes to the front, and any other state removes it. Example: order [5, 7] with task
     * 9 made "active" becomes [9, 5, 7]. Orders that are not ready are left untouched.
     */
    fun updateTaskState(localId: String, state: String) {
        val moveTask = { tagId: Long, taskId: Long ->
            val result = tasksDataRepository.getTasksOrder(tagId).d()
            if (result.isReady()) {
                val order = result.order.toMutableList()
                if (state == "active") {
                    order.add(0, taskId)
                } else {
                    order.remove(taskId)
                }
                tasksDataRepository.saveTasksOrder(tagId, order)
            }
        }
        val task: Task? = dataBase.getTaskByLocalId(localId)
        when (task) {
            null -> {}
            else -> {
                // The previous state must be read before the write below. Otherwise the comparison
                // could never see a change.
                val prevState = task.state
                dataBase.updateTaskState(localId, state)
                // The state is always stored, but the orders change only on a real change. This
                // keeps a repeated "active" from adding the id to the front twice.
                if (prevState == state) {return}

                task.tagIdsArray.forEach { moveTask(it, task.id) }
                moveTask(0L, task.id)
            }
        }
    }

    fun createContact(contact: Contact): y<User> =
            apiManager.createContact(getAuthToken(), contact).c {
                        dataBase.saveContact(it)
                    }
                    .a(identityTransformer())

    // Creates a group for the given users, tags it and stores its roles locally.
    fun createTeamGroup(ids: List<Long>, tag: Long, addedToTeamIds: List<Long>, title: String, tagIds: List<Long>)
            : y<Long> {
        return g.b.b.e(g.b.h0.a {
                    // setUsersTasks runs first. The tag lookup and group creation start only after
                    // it.
                    setUsersTasks(tag, addedToTeamIds)
                })
                .a(y.b(Callable {
                    dataBase.getTagsByIds(tagIds.toTypedArray())
                })
                        .a(g.b.h0.k_2<List<Tag>, y<UpdateContainer>> {
                            // The first tag with isTeam set supplies the common tag id. When no
                            // tag has it, 0 is sent.
                            val isTeamTag = it.firstOrNull { it.isTeam }
                            val firstCommonTagId = isTeamTag?.id ?: 0L
                            apiManager.createGroup(getAuthToken(), ids, title, firstCommonTagId)
                                    .a(g.b.h0.k_2<UpdateContainer, y<UpdateContainer>> { update ->
                                        if (!tagIds.isEmpty()) {
                                            apiManager.addGroupTags(getAuthToken(),
                                                    Peer.generateUniqueId("group", update.groups.first().id),
                                                    tagIds = tagIds)
                                                    .e { update }
                                        } else {
                                            y.b(update)
                                        }
                                    })
                        }).e {
                            val updates = it.updates
                            // first() throws on an empty groups list, so the response must hold at
                            // least one group.
                            val group: Group = it.groups.first()
                            val roles: a0<Role> = a0<Role>()
                            var event: Event? = null
                            // Roles from every UpdateGroupRoles are merged. Each UpdateEventNew
                            // overwrites the previous one, so only the last event is saved.
                            updates.forEach { update ->
                                when (update) {
                                    is UpdateGroupRoles -> {
                                        roles.addAll(update.roles)
                                    }
                                    is UpdateEventNew -> {
                                        event = update.event
                                    }
                                }
                            }

                            val groupInfo = GroupInfo.createGroupInfo(group.id, group)
                            groupInfo.roles = roles
                            groupInfo.notifyMode = NotifyMode.NOTIFY_ALL
                            // The group is written locally with NOTIFY_ALL before the container is
                            // unpacked.
                            dataBase.saveGroupEvent(groupInfo, event)
                            it
                        }.c {
                            updateHandlerProvider.get().unpackContainer(it)
                        }.e { it.groups.first().id })
                .a(identityTransformer())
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

    /**
     * With the defaults, no chat id, no unsent unique id and isChat false are passed to the job.
     */
    fun scheduleDeleteEvents(peer: Peer, chatId: Long = 0L, unsentMessagesUniqueId: String = "", isChat: Boolean = false) {
        (jobManagerProvider.get().create(DeleteEventsJob::class.java.canonicalName!!) as DeleteEventsJob)
                .scheduleJob(peer, chatId, unsentMessagesUniqueId, isChat)
    }

    fun setSyncWindow(counter: Int) {
        dataBase.saveReviewDialogDecision(counter)
    }

    fun scheduleUserBlockChange(id: Long) {
        (jobManagerProvider.get().create(ChangeUserBlockedJob::class.java.canonicalName!!) as ChangeUserBlockedJob)
                .scheduleJob(id, true)
    }

    fun updateNotifySettings(chatId: Long, peerType: String, notifyMode: NotifyMode) {
        apiManager.updateNotifySettings(getAuthToken(), chatId, peerType, notifyMode)
                .b(g.b.h0.a {
                    dataBase.setPeerNotifyMode(chatId, peerType, notifyMode)
                }).subscribeOnIoForErrors()
    }

    companion object

}
