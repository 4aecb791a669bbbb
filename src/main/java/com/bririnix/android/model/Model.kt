package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.App
import com.bririnix.android.AppJobCreator
import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.PendingEvent
import com.bririnix.android.data.Position
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.api.mapper.toTag
import com.bririnix.android.model.jobs.AddGroupMemberAndUpdateRolesJob
import com.bririnix.android.model.jobs.AddGroupMemberJob
import com.bririnix.android.model.jobs.DeleteHistoryJob
import com.bririnix.android.model.jobs.LogOutJob
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.view.attachments.SharedFilesFragment

import g.b.m
import g.b.y

import java.io.File
import java.io.IOException
import java.util.EnumSet
import java.util.Locale

@SuppressLint("CheckResult", "RxLeakedSubscription")
class Model(
        private val apiManager: ApiManager,
        private val dataBase: LocalDataStore,
        private val updateHandlerProvider: f.a<UpdateProcessor>,
        private val jobManagerProvider: f.a<AppJobCreator>,
        private val tasksRepository: TasksDataRepository,
        private val authRepository: AuthDataRepository,
        private val pendingEventsSubject: g.b.m0.b<PendingEvent>,
        private val maxConcurrency: Int
) {

    private var retryCount = 0

    companion object

    fun refreshUsers(ids: List<Long>) {
        // An empty list returns before any lookup or save.
        if (ids.isEmpty())
            return
        val users = g.b.h_2.b(ids)
                .d({ getChatFromDb(it) }, true, maxConcurrency)
                .q().b()
        saveUsers(users)
    }

    fun logOut(scheduleTime: Int = 1) {
        (jobManagerProvider.get()
                .create(LogOutJob::class.java.canonicalName!!) as LogOutJob)
                .scheduleJob(scheduleTime)
    }

    fun deleteHistory(peerType: String, id: Long, upTo: Long) {
        (jobManagerProvider.get()
                .create(DeleteHistoryJob::class.java.canonicalName!!) as DeleteHistoryJob)
                .scheduleJob(peerType, id, upTo)
    }

    fun confirmEmail(email: String, code: String, codeHash: String): y<User> {
        // The confirmed user is saved locally before the caller receives it.
        return authRepository.updateEmailConfirm(authToken, email, code, codeHash)
                .c { dataBase.saveUser2(it) }
                .b(g.b.n0.b.b())
                .a(g.b.e0.c.a.a())
    }

    fun addMember(peerId: Long, contactId: Long) {
        removeEventsFromChat(peerId, listOf(contactId))
    }

    fun addAssignee(chatId: Long, userId: Long) = tasksRepository
            .addAssignee(authToken, chatId, userId)

    fun addMembersAndUpdateRoles(groupId: Long, chatId: Long, addedToTeamUserIds: List<Long>, userIds: List<Long>, roles: Map<Long, String>) {
        (jobManagerProvider.get()
                .create(AddGroupMemberAndUpdateRolesJob::class.java.canonicalName!!) as AddGroupMemberAndUpdateRolesJob)
                .scheduleJob(groupId, chatId, addedToTeamUserIds, userIds, roles)
    }

    fun addMembers(groupId: Long, userIds: List<Long>) {
        enqueueAddMembers(listOf(groupId), userIds)
    }

    private fun enqueueAddMembers(masterIds: List<Long>, slavesIds: List<Long>) {
        (jobManagerProvider.get()
                .create(AddGroupMemberJob::class.java.canonicalName!!) as AddGroupMemberJob)
                .scheduleJob(masterIds, slavesIds)
    }

    // Non-positive ids are never looked up
    fun getEvent(peer: Peer, eventId: Long): m<Event> {
        if (eventId <= 0L)
            return m.f()
        return m.a { dataBase.getEvent(peer, eventId) }
                .a { Event(it) }
                .b(g.b.n0.b.b())
                .a(g.b.e0.c.a.a())
    }

    fun updateGroupPhoto(groupId: Long, brief: FileBrief?): g.b.b {
        return apiManager.updateGroupPhoto(authToken, groupId, brief).c { (updates, groups, users, tags) ->
            dataBase.saveGroupsUsersTags(groups, users, tags)
            updateHandlerProvider.get().runUpdates(updates)
        }.c()
    }

    /**
     * Fetches parts 0 to parts-1, at most three at a time, and emits 1 for each part written to
     * disk. Parts can finish in any order.
     */
    fun downloadFile(fileId: Long, parts: Int, partSize: Long): g.b.h_2<Int> {
        return g.b.h_2.b(0, parts)
                .d({ part ->
                    val partname = String.format(Locale.getDefault(), "%04d", part)
                    // Each part is saved as "<fileId>.<4-digit index>". For example, part 7 of
                    // file 42 becomes "42.0007", so the names sort in part order.
                    val fName = String.format("%s.%s", fileId, partname)
                    // The byte offset is the part index times partSize. For example, part 2 with
                    // partSize 1000 starts at byte 2000.
                    apiManager.getFile(authToken, fileId, part * partSize, partSize)
                            .b(g.b.n0.b.b())
                            .d({ source ->
                                try {
                                    val path = App.instance.getBriefFile(fileId.toString())
                                    if (!path.exists())
                                        path.mkdirs()
                                    val downloadFile = File(path, fName)
                                    val sink = i.l.a(i.l.b(downloadFile))
                                    sink.a(source)
                                    sink.close()
                                } catch (e: IOException) {
                                    // A write failure becomes an error emission for this part
                                    // instead of being thrown out of the mapper.
                                    return@d g.b.h_2.b<Int>(e)
                                } finally {
                                    // The source is closed whether the write succeeded or failed.
                                    source.close()
                                }
                                return@d g.b.h_2.e(1)
                            })
                }, 3)
    }

    fun uploadFile(fileId: Long, partIndex: Long, partSize: Long) = apiManager
            .getFile(authToken, fileId, partIndex, partSize)

    suspend fun searchEvents(peerId: String = "", lastEventId: Long = -1, query: String = "",
                             limit: Long = -1, typeFilter: Set<SharedFilesFragment.EventFilter> = emptySet()): SearchResult {
        return try {
            // A blank peerId searches across all peers.
            val peer = if (peerId.isNotBlank()) {
                Peer.createPeer(peerId)
            } else {
                null
            }
            // The page size is fixed at 50 here, and the flag below is measured against it.
            val result = apiManager.searchEvents(authToken, peer, lastEventId, query, limit, typeFilter, 0, 50)
            dataBase.saveEventsList3(result)
            // The flag is true when fewer than 50 events came back, which means the page was not
            // full.
            return SearchResult(
                    filterEvents(result, typeFilter),
                    SearchState.LoadedState(result.events.size < 50))
        } catch (e: Exception) {
            // Any failure is logged and returned as an ErrorState, so the caller gets a result
            // instead of an exception.
            k.a.a.a(e)
            return SearchResult(emptyList(), SearchState.ErrorState(e.localizedMessage))
        }
    }

    private fun filterEvents(result: EventsList, typeFilter: Set<SharedFilesFragment.EventFilter>): List<Event> {
        // Set equality compares contents, so any set holding exactly URL takes this branch. URL
        // combined with other filters falls through to the media path.
        return if (typeFilter == EnumSet.of(SharedFilesFragment.EventFilter.URL))
            result.splitEventsByUrls()
        else
            if (typeFilter.isEmpty())
                result.events
            else
                result.attachMediaToEvents()
    }

    /**
     * All media rows are read in one store query, then matched to each event by server id. Events
     * left without media are dropped.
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
                            sender = users[event.senderId]
                            media = this@run.firstOrNull { m -> m.mediaServerId == event.media.mediaServerId }
                        }
                    }
                }
                .filter { it.hasMedia() }
    }

    fun searchEventsInPeer(uniquePeerId: String, lastEventId: Long, query: String): y<Pair<List<Event>, Int>> {
        val peer = Peer.createPeer(uniquePeerId)
        return apiManager.searchEvents(authToken, peer, lastEventId, query, emptySet(), 20)
                .c { dataBase.saveEventsList3(it) }
                .e { Pair(it.events, it.events.size) }
                .a(getSchedulersTransformer())
    }

    fun searchEventsGlobal(query: String, limit: Int): y<EventsList> =
            apiManager.searchEventsGlobal(authToken, query, limit)
                    .b(g.b.n0.b.b())

    fun loadEventsPage(peerId: String?, lastEventId: Long, filter: Long, pageSize: Int): y<Pair<List<Event>, Int>> {
        val peer = if (peerId != null) Peer.createPeer(peerId) else null
        return apiManager.loadEventsPage(authToken, peer, lastEventId, filter, pageSize)
                .e { Pair(it.events, it.events.size) }
                .a(getSchedulersTransformer())
    }

    fun getNotifyGroups(globalNotifyMode: NotifyMode): List<Triple<Chat, List<Event>, Int>> {
        return dataBase.getNotifyGroups(globalNotifyMode)
    }

    fun getTagsByIds(ids: Array<Long>?): List<Tag> {
        return dataBase.getTagsByIds(ids)
    }


    fun moveTag(from: Int, to: Int) {

        g.b.n0.b.b().a {
            val ids = dataBase.getTagsOrderIds()

            // Moving an element means removing it and reinserting it at the target index. With
            // [5,6,7], from=2 and to=0 gives [7,5,6]; from=0 and to=2 gives [6,7,5].
            val removeId = ids.removeAt(from)
            ids.add(to, removeId)

            dataBase.removeEventsByIds(ids)

            // The server is told the moved tag's new neighbour. Index 0 goes to the top; otherwise
            // the tag goes after the id now just before it. In the second example above, 5 goes
            // after 7.
            val toId = when (to) {
                0 -> Position("top", -1)
                else -> Position("after", ids[to-1])
            }
            try {
                apiManager.moveTag(authToken, ids[to], toId)
                        .d()
            } catch (e: Exception) {
                k.a.a.a(e)
                // When the server rejects the tag, the local order and task statuses are reloaded
                // from the server's hubs.
                if (e is ServerError && e.code == ServerError.ErrorCode.ErrTagInvalid) {
                    val hubs = apiManager.getHubs(authToken)
                            .b()
                    saveHubsOrder(hubs.map { it.toTag() })
                    tasksRepository.saveTaskStatuses(hubs.flatMap { it.taskStatuses })
                }
            }
        }
    }

    fun createTag(name: String?, chatId: String? = null, tagIds: List<Long>) {
        g.b.n0.b.b().a {
            // For a user peer id, team tags are left out of the ids passed to the job.
            val username = if (name != null && Peer.getTypeFromUniqueId(name) == "user")
                dataBase.getTagsByIds(tagIds.toTypedArray()).filter { !it.isTeam }.map { it.id }
            else
                tagIds

            (jobManagerProvider.get().create(SetTagJob::class.java.canonicalName!!) as SetTagJob)
                    .scheduleJob(name, chatId, username)
        }

    }
}
