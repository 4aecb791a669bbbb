package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.AppJobCreator
import com.bririnix.android.data.AffectedHistory
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.RegData
import com.bririnix.android.data.Role
import com.bririnix.android.data.Run
import com.bririnix.android.data.Tag
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventsDeleted
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.groups.GroupsDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.users.UsersDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.DeleteChatJob
import com.bririnix.android.model.jobs.DeleteTagJob
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.model.jobs.UpdateMemberRoleJob
import com.bririnix.android.model.jobs.UpdateTaskDetailsJob
import com.bririnix.android.model.jobs.UpdateTaskNotesJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import g.b.m
import g.b.r
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("CheckResult", "RxLeakedSubscription")
class ChatRepository constructor(
    private var retryCount: Int,
    private val apiManager: ApiManager,
    private val dataBase: LocalDataStore,
    private val updateHandlerProvider: f.a<UpdateProcessor>,
    private val jobManagerProvider: f.a<AppJobCreator>,
    private val tasksRepository: TasksDataRepository,
    private val groupsDataRepository: GroupsDataRepository,
    private val authRepository: AuthDataRepository,
    private val usersDataRepository: UsersDataRepository,
    private val maxConcurrency: Int,
    private var busy: AtomicBoolean,
) {

    companion object

    fun getUsersByIds(userIds: Array<Long>): Flowable<List<User>> = dataBase.observeUsersByIds(userIds)

    fun getMediaByIds(ids: List<String>): Flowable<List<Media>> {
        return dataBase.getMediaByServerIds(ids)
    }

    fun sendVerificationCode(phone: String, email: String, invite: String): Single<RegData> {

        // The code request runs on io, and its result is delivered on the main thread.
        return authRepository.sendCode(phone, email, invite)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun signIn(phone: String, email: String, code: String, codeHash: String): Single<User> {

        return completeAuthorization(authRepository.signIn(phone, email, code, codeHash))
    }

    fun signUp(phone: String, email: String, code: String, codeHash: String, firstName: String): Single<User> {

        return completeAuthorization(authRepository.signUp(phone, email, code, codeHash, firstName))
    }


    fun getNotifyModes(): r<NotifyMode> {
        return dataBase.observeNotifyMode()
    }

    fun removeLocalEvent(localId: String) {
        dataBase.deleteLocalEvent(localId)
    }

    private fun setFreezeMutedChats(freezeMuted: Boolean) {

        usersDataRepository.setFreezeMutedChats(freezeMuted)
    }

    fun updateLocalPreference(enabled: Boolean) {
        dataBase.updatePreference(enabled)
    }

    // Emits the locally stored count and refreshes it from the server on subscription
    @SuppressLint("RxLeakedSubscription")
    fun getSharedFilesCount(peer: Peer): Flowable<Int> {
        return dataBase.getSharedFilesCount(peer.peerId, peer.type).doOnSubscribe {
            // Every new subscriber starts another server request. Its failure is only logged, and
            // the local count still emits.
            apiManager.getSharedFiles(getAuthToken(), peer)
                .map { events -> return@map events.events.count() }
                .doOnSuccess { dataBase.setChatCount(peer.peerId, peer.type, it!!) }
                .compose(getSchedulersTransformer())
                .subscribe({ }, { Timber.e(it) })
        }
    }

    fun updatePeerValue(uniquePeerId: String, l: Long) {
        dataBase.updateChatLastEvent(uniquePeerId, l)
    }

    fun getMessageDraft(peer: Peer): MessageDraft? {
        return dataBase.getMessageDraft(peer)
    }

    fun getPeerUnreadCount(uniquePeerId: String): Int {
        return dataBase.getUnreadCount(uniquePeerId)
    }

    fun getLocalIdForPeer(messageId: Long, peerType: String?): String {
        return dataBase.getEventUniqueId(messageId, peerType)
    }

    fun observeAffectedHistoryForPeer(peer: Peer, historyHash: Long): m<AffectedHistory> {
        return apiManager.getAffectedHistory(getAuthToken(), peer, historyHash)
    }

    fun observeAffectedHistory(hubId: Long, peerType: String): m<AffectedHistory> {
        return apiManager.getAffectedHistory(getAuthToken(), hubId, peerType)
    }

    //CHAT SETINGS
    fun scheduleChatDeletion(peerType: String, id: Long) {
        val jobManager = jobManagerProvider.get()
        // canonicalName is non-null for a named class. The cast expects the creator to return an
        // instance of the requested job class for this name.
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

    private fun scheduleGroupUserRemoval(usersIds: List<Long>, chatIds: List<Long>) {
        val jobManager = jobManagerProvider.get()
        val job = jobManager.create(DeleteUsersFromGroupJob::class.java.canonicalName!!) as DeleteUsersFromGroupJob
        job.scheduleJob(usersIds, chatIds)
    }

    fun syncTeamGroups(tagId: Long, hubIds: List<Long>) {
        // The database read runs on the io scheduler, not on the caller's thread.
        Schedulers.io().scheduleDirect {
            // Only tags marked as team are used, and each one contributes its defaultGroupId.
            val groupIds = dataBase.getTagsByIds(hubIds.toTypedArray()).filter { it.isTeam }.map { it.defaultGroupId }
            val userId = tagId
            scheduleGroupUserRemoval(groupIds, listOf(userId))
        }
    }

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
            // When the group is not known locally, the roles passed in are not saved, and the
            // group info comes from the server instead.
            getGroupInfoFromServerAsync(groupId).subscribe({ }, { Timber.e(it) })
        }
    }

    fun createGroupInvite(groupId: Long): Completable {
        return groupsDataRepository.createInvite(getAuthToken(), groupId)
            .map { dataBase.saveGroupInvite(groupId, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    fun createTeam(tag: String): Single<e.c.a.a.a.a.a<Tag>> =
        apiManager.teamsCreate(getAuthToken(), tag)
            .doOnSuccess { container -> updateHandlerProvider.get().unpackContainer(container) }
            .map { updateContainer -> e.c.a.a.a.a.a.a(updateContainer.tags.firstOrNull()) }

    fun renameTeam(teamId: Long, title: String): Single<UpdateContainer> =
        apiManager.updateGroupTitle(getAuthToken(), teamId, title)

    fun deleteTeam(teamId: Long): Completable =
        apiManager.teamsDelete(getAuthToken(), teamId)
            .doOnSuccess { container -> updateHandlerProvider.get().unpackContainer(container) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()

    fun saveTasksSort(listId: Long, sortOrder: Int) {
        tasksRepository.saveTasksSort(listId, sortOrder)
    }

    fun deleteTaskUser(taskId: Long, userId: Long): m<UpdateContainer> {
        return tasksRepository.tasksDeleteUser(getAuthToken(), taskId, userId)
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
    private fun retryWithBackoff(error: Throwable, attempt: Int): Flowable<Long> {
        // Attempts 1 to 5 wait 2^(attempt - 1) seconds, so 1, 2, 4, 8 and 16 s (31 s in total),
        // and attempt 6 passes the IOException on instead of waiting again.
        return when (error) {
            is IOException -> when (attempt) {
                6 -> Flowable.error(error)
                else -> Flowable.timer(Math.pow(2.0, (attempt - 1).toDouble()).toLong(), TimeUnit.SECONDS, Schedulers.computation())
            }
            else -> Flowable.error(error)
        }
    }

    fun fetchUpdates(fromId: Long, toId: Long): Single<UpdateContainer> =
        apiManager.getUpdates(getAuthToken(), fromId, toId)


    fun getEventsByMessageIds(messageIds: List<String>): List<Event> {
        return dataBase.findEventsByIds(messageIds)
    }

    fun loadEvents(eventIds: List<Long>): Single<Boolean> {
        return apiManager.getEvents(getAuthToken(), eventIds)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Emits true only when the server returned at least one event, and only after the
                // save has completed.
                dataBase.saveEventsList(it).andThen(Single.just(it.events.isNotEmpty()))
            }
    }

    // Reloads the latest history of every chat affected by the deleted events
    fun processDeletedEvents(updates: List<UpdateEventsDeleted>) {
        if (updates.isEmpty()) {
            return
        }
        val reloads = ArrayList<Flowable<*>>()
        val deletedIds = updates.flatMap { it.ids }
        // The chats are looked up before applyDeletedEvents runs, because the lookup goes through
        // the deleted event ids.
        for (chat in dataBase.getChatsByEventIds(deletedIds)) {
            // Each affected chat gets its own reload, so n chats give n history requests.
            reloads.add(getChatHistory(chat.requirePeer, chat.lastEventId, -1, 1)
                .flatMap {
                    // The events are processed first, and the list is inserted only after that
                    // step completes.
                    processEvents(it.events).andThen(dataBase.insertEventsList(it))
                })
        }
        if (reloads.isNotEmpty()) {
            // At most maxConcurrency reloads run at once. The reloads run alongside the local
            // deletion below, which does not wait for them.
            Flowable.merge(reloads, maxConcurrency).subscribeOn(Schedulers.io()).subscribe()
        }
        // Runs even when no chat matched the deleted ids, so the local deletion never depends on
        // the reloads.
        dataBase.applyDeletedEvents(updates)
    }

    // Produces one event per url run, holding only the url text
    private fun splitEventsByUrls(events: EventsList): List<Event> {

        // If a user id appears twice, the later entry replaces the earlier one.
        val userMap = mutableMapOf<Long, User>()
        events.users.forEach {
            userMap.put(it.id, it)
        }

        // An event with no url runs adds nothing, so the result can be shorter than the input or
        // empty.
        val eventsSequence = events.events.flatMap { foundEvent ->

            val text = foundEvent.text
            val eventsForUrls = foundEvent.runs.filter {
                it.type == "url"
            }
                .map { carry ->
                    val eventWithRun = Event(foundEvent)
                    val indexes = Run.getStartAndEndIndex(text, carry)
                    // The end index is exclusive. For example, the indexes (4, 10) keep characters
                    // 4 to 9 of the text.
                    val newText = text.substring(indexes.first, indexes.second)
                    eventWithRun.text = newText
                    // The sender stays null when its id is not among the users of this list.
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
            // Each subscription launches its own load. Exceptions are logged and never reach the
            // returned Flowable.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    loadBlockedUsers()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

}
