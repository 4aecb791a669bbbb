/*
 * Sends typed server calls and hands back mapped answers. packet() builds a RequestUnion, each
 * public method passes it to one ApiService or AccountStatusApi method, and the union()/mapUnion
 * helpers turn the reply into the declared domain type through ProtoMapper. Methods that return
 * the service's Completable, or drop the reply with ignoreElement, never pass the packet through
 * union(), so an error code in those replies does not fail them. Several public methods share a
 * name and differ only in parameter types, so the compiler-chosen overload decides which endpoint
 * is hit. The class holds only its three injected collaborators and keeps no state between calls.
 */
package com.bririnix.android.model.api

import android.os.Build
import com.bririnix.android.BuildConfig
import com.bririnix.android.DeviceTokenType
import com.bririnix.android.InEventContact
import com.bririnix.android.InEventFile
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InEventImage
import com.bririnix.android.InFile
import com.bririnix.android.MemberRole
import com.bririnix.android.NotifyMode2
import com.bririnix.android.ReqAccountRegisterDevice
import com.bririnix.android.ReqAccountSwitchFreezeMuted
import com.bririnix.android.ReqAccountUpdateImage
import com.bririnix.android.ReqAccountUpdateNotifySettings
import com.bririnix.android.ReqAccountUpdateProfile
import com.bririnix.android.ReqAccountUpdateStatus
import com.bririnix.android.ReqAccountUpdateUsername
import com.bririnix.android.ReqChatsDelete
import com.bririnix.android.ReqChatsDeleteHistory
import com.bririnix.android.ReqChatsDraft
import com.bririnix.android.ReqChatsHistory
import com.bririnix.android.ReqChatsList
import com.bririnix.android.ReqChatsRead
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqChatsSetTyping
import com.bririnix.android.ReqChatsSwitchArchived
import com.bririnix.android.ReqContactsAdd
import com.bririnix.android.ReqContactsCreate
import com.bririnix.android.ReqContactsDelete
import com.bririnix.android.ReqContactsImport
import com.bririnix.android.ReqContactsList
import com.bririnix.android.ReqContactsStatuses
import com.bririnix.android.ReqEventsDelete
import com.bririnix.android.ReqEventsEdit
import com.bririnix.android.ReqEventsForward
import com.bririnix.android.ReqEventsGet
import com.bririnix.android.ReqEventsSearch
import com.bririnix.android.ReqFilesGet
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.ReqGroupsAddUser
import com.bririnix.android.ReqGroupsCreate
import com.bririnix.android.ReqGroupsDelete
import com.bririnix.android.ReqGroupsDeleteUser
import com.bririnix.android.ReqGroupsInfo
import com.bririnix.android.ReqGroupsShare
import com.bririnix.android.ReqGroupsSwitchAllAdmins
import com.bririnix.android.ReqGroupsUpdateImage
import com.bririnix.android.ReqGroupsUpdateRole
import com.bririnix.android.ReqGroupsUnshare
import com.bririnix.android.ReqGroupsUpdateTitle
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.ReqTagsDelete
import com.bririnix.android.ReqTagsList
import com.bririnix.android.ReqTagsMove
import com.bririnix.android.ReqTagsSet
import com.bririnix.android.ReqTagsUpdate
import com.bririnix.android.ReqTasksAddUser
import com.bririnix.android.ReqTasksAttachFile
import com.bririnix.android.ReqTasksDetachFile
import com.bririnix.android.ReqTasksMove
import com.bririnix.android.ReqTasksUpdate
import com.bririnix.android.ReqTasksUpdatePublicTitle
import com.bririnix.android.ReqTeamsCreate
import com.bririnix.android.ReqTeamsDelete
import com.bririnix.android.ReqUpdatesGetState
import com.bririnix.android.ReqUpdatesList
import com.bririnix.android.ReqUsersBlock
import com.bririnix.android.ReqUsersBlockedList
import com.bririnix.android.ReqUsersResolveUsername
import com.bririnix.android.ReqUsersSearch
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.ResponseUnion
import com.bririnix.android.TaskNotes
import com.bririnix.android.TaskState
import com.bririnix.android.data.AffectedHistory
import com.bririnix.android.data.ChatsList
import com.bririnix.android.data.Contact
import com.bririnix.android.data.ContactStatus
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.ImportData
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Position
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.Run
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateWithUseq
import com.bririnix.android.data.UpdatesList
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.model.mapper.toTag
import com.bririnix.android.model.mapper.toTimestamp
import com.bririnix.android.packet.convertRuns
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.view.attachments.SharedFilesFragment
import com.google.protobuf.ByteString
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import okio.BufferedSource
import java.io.InputStream
import java.util.Date

/**
 * Makes the server calls. Each method wraps its request into a RequestPacket carrying the session
 * token, posts it on the path of the matching ApiService endpoint and maps the case of the
 * ResponseUnion it asked for. A reply that carries an error fails the call with a ServerError.
 */
class ApiManager(
    private val apiService: ApiService,
    private val accountStatusApi: AccountStatusApi,
    private val protoMapper: ProtoMapper
) {

    /**
     * Every request goes through here: fill runs on a fresh RequestUnion builder and sets the one
     * request the caller needs. The built union is then wrapped with the session id by
     * wrapRequest.
     */
    private fun packet(sid: String, fill: RequestUnion.RequestUnionBuilder.() -> Unit) =
        wrapRequest(RequestUnion.newBuilder().apply(fill).build(), sid)

    /**
     * The answer's union, or the ServerError its error code names.
     */
    private fun ResponsePacket.union(): ResponseUnion {
        // Zero is the only code read as success. Any other value is turned into a ServerError
        // through fromCode and thrown. Inside an Rx map, the throw reaches the subscriber as
        // onError; in the suspend callers, it propagates as an exception.
        val code = response.error.code
        if (code != 0) throw ServerError(ServerError.ErrorCode.fromCode(code))
        return response
    }

    /**
     * case picks the message to convert out of the checked union, and protoMapper.map converts it
     * into the T the caller declares. Passing { it } hands the mapper the whole ResponseUnion,
     * which several update-returning calls rely on.
     */
    private fun <T : Any> Single<ResponsePacket>.mapUnion(case: (ResponseUnion) -> com.google.protobuf.MessageLite): Single<T> =
        map { protoMapper.map<T>(case(it.union())) }

    /**
     * Used by every call whose answer is the set of changes the server applied.
     */
    private fun Single<ResponsePacket>.mapContainer(): Single<UpdateContainer> = mapUnion { it.updateContainer }

    /**
     * Unwraps the nested user message of the answer.
     */
    private fun Single<ResponsePacket>.mapUser(): Single<User> = mapUnion { it.user.user }

    /**
     * Tag calls answer with the full hub list, so create, rename and delete all read tagsList.
     */
    private fun Single<ResponsePacket>.mapHubs(): Single<List<RemoteHub>> = mapUnion { it.tagsList }

    /**
     * An updates page carries the same lists as an update container.
     */
    private fun Single<ResponsePacket>.mapUpdatesPage(): Single<UpdateContainer> =
        mapUnion<UpdatesList> { it.updatesList }.map { UpdateContainer(it.updates, it.groups, it.users, it.tags) }

    /**
     * Parses the string form of a peer with Peer.createPeer before converting it. Callers that
     * hold only the unique id (deleteEvents, tag setting) use this.
     */
    private fun peerProto(uniquePeerId: String) = Peer.createPeer(uniquePeerId).toProto()

    // account

    fun sendPushToken(sid: String, token: String): Completable =
        apiService.registerDevice(packet(sid) {
            // The token type is fixed to FCM. Build.MODEL is sent as the device id, and the
            // platform string is always "android", alongside the build's version name.
            setAccountRegisterDevice(ReqAccountRegisterDevice.newBuilder()
                .setTokenType(DeviceTokenType.DeviceTokenFCM)
                .setDeviceToken(token)
                .setDeviceId(Build.MODEL)
                .setAppVersion(BuildConfig.VERSION_NAME)
                .setPlatform("android")
                .build())
        })

    /**
     * The two name parts go into the request's name and description fields, and the answer's user
     * comes back mapped.
     */
    fun updateUserName(sid: String, firstName: String, lastName: String): Single<User> =
        apiService.updateProfile(packet(sid) {
            setAccountUpdateProfile(ReqAccountUpdateProfile.newBuilder().setName(firstName).setDescription(lastName).build())
        }).mapUser()

    fun updateStatus(sid: String, online: Boolean): Completable =
        apiService.updateStatus(packet(sid) {
            // The service's Completable is returned as is, so the answer is not read here.
            setAccountUpdateStatus(ReqAccountUpdateStatus.newBuilder().setOnline(online))
        })

    /**
     * Posts a status update with the given session and hands back the raw answer, so the caller
     * can tell whether that session is still valid.
     */
    fun getSession(sid: String): Single<ResponsePacket> =
        accountStatusApi.updateStatus(packet(sid) {
            // Builds the same online-status request as updateStatus but sends it through
            // accountStatusApi. The packet is returned without union(), so the error code is left
            // for the caller to inspect.
            setAccountUpdateStatus(ReqAccountUpdateStatus.newBuilder().setOnline(true))
        })

    /**
     * A null file clears the photo.
     */
    fun updatePhoto(sid: String, file: FileBrief?): Single<User> =
        apiService.updateProfilePhoto(packet(sid) {
            // When file is null, nothing is set on the builder and the request goes out without a
            // file.
            setAccountUpdateImage(ReqAccountUpdateImage.newBuilder().apply { file?.let { setFile(it.toProto()) } })
        }).mapUser()

    /**
     * Sends the username through the update-username request and maps the user in the answer.
     */
    fun getUserByUsername(sid: String, username: String): Single<User> =
        apiService.updateUsername(packet(sid) {
            setAccountUpdateUsername(ReqAccountUpdateUsername.newBuilder().setUsername(username).build())
        }).mapUser()

    fun setFreezeMuted(sid: String, muted: Boolean): Completable =
        apiService.switchFreezeMuted(packet(sid) {
            // Completes once the service call completes. The answer is not inspected.
            setAccountSwitchFreezeMuted(ReqAccountSwitchFreezeMuted.newBuilder().setMuted(muted).build())
        })

    fun updateNotifySettings(sid: String, peerId: Long, peerType: String, notifyMode: NotifyMode): Completable {
        // The mode's ordinal indexes the lookup table. Entries 1, 2 and 3 pick all, mention and
        // none, and any other entry falls through to NotifyUnknown.
        val notifyType = when (NotifyModeMap.`$SwitchMap$com$bririnix$android$data$NotifyMode`[notifyMode.ordinal]) {
            1 -> NotifyMode2.NotifyAll
            2 -> NotifyMode2.NotifyMention
            3 -> NotifyMode2.NotifyNone
            else -> NotifyMode2.NotifyUnknown
        }
        return apiService.updateNotifySettings(packet(sid) {
            // The peer is rebuilt from its id and type, since this call receives them separately.
            setAccountUpdateNotifySettings(ReqAccountUpdateNotifySettings.newBuilder()
                .setPeer(Peer.createPeer(peerId, peerType).toProto())
                .setNotifyType(notifyType)
                .build())
        })
    }

    // contacts

    fun createContact(sid: String, contact: Contact): Single<User> =
        apiService.createContact(packet(sid) {
            // Creates the contact on the server and returns the matching user.
            setContactsCreate(ReqContactsCreate.newBuilder().setContact(contact.toProto()).build())
        }).mapUser()

    fun importContacts(sid: String, contacts: List<Contact>): Single<ImportData> =
        apiService.importContacts(packet(sid) {
            // All contacts travel in one request, and the import result is mapped to ImportData.
            setContactsImport(ReqContactsImport.newBuilder().addAllContacts(contacts.map { it.toProto() }))
        }).mapUnion { it.contactsImport }

    fun addContact(sid: String, userId: Long): Single<User> =
        apiService.addContact(packet(sid) {
            // The user is added by id, and the added user comes back.
            setContactsAdd(ReqContactsAdd.newBuilder().setContactId(userId).build())
        }).mapUser()

    /**
     * The request carries no fields, and the answer list is mapped to users.
     */
    fun getContacts(sid: String): Single<List<User>> =
        apiService.listContacts(packet(sid) { setContactsList(ReqContactsList.newBuilder()) })
            .mapUnion { it.contactsList }

    /**
     * Same pattern as getContacts, returning each contact's status.
     */
    fun contactStatuses(sid: String): Single<List<ContactStatus>> =
        apiService.getContactStatuses(packet(sid) { setContactsStatuses(ReqContactsStatuses.newBuilder()) })
            .mapUnion { it.contactsStatuses }

    /**
     * Deletes the contacts with the given user ids in one request. The whole answer union is
     * handed to the mapper to build UpdateContacts.
     */
    fun getUpdateContacts(sid: String, userIds: List<Long>): Single<UpdateContacts> =
        apiService.deleteContact(packet(sid) {
            setContactsDelete(ReqContactsDelete.newBuilder().addAllContactIds(userIds).build())
        }).mapUnion { it }

    // updates

    fun updatesList(sid: String, state: Long, updatedAt: Date, limit: Int): Single<UpdatesList> =
        apiService.listUpdates(packet(sid) {
            // Asks for updates after the sequence number state and the updatedAt time, at most
            // limit of them. The raw UpdatesList is returned, unlike getUpdates.
            setUpdatesList(ReqUpdatesList.newBuilder()
                .setSinceId(state)
                .setTimestamp(toTimestamp(updatedAt).toBuilder())
                .setPageSize(limit.toLong()))
        }).mapUnion { it.updatesList }

    fun getUpdates(sid: String, state: UpdatesState): Single<UpdateContainer> =
        apiService.listUpdates(packet(sid) {
            // No page size is set here, so that field keeps its protobuf default. The answer is
            // flattened into an UpdateContainer.
            setUpdatesList(ReqUpdatesList.newBuilder()
                .setSinceId(state.useq)
                .setTimestamp(toTimestamp(Date(state.updatedAt)).toBuilder()))
        }).mapUpdatesPage()

    fun fetchUpdatesRange(sid: String, from: Long, to: Long): Single<UpdateContainer> =
        apiService.listUpdates(packet(sid) {
            // The page size is the width of the range. For example, from = 100 and to = 150 asks
            // for 50 updates after 100, and from equal to to asks for a page of 0.
            setUpdatesList(ReqUpdatesList.newBuilder().setSinceId(from).setPageSize(to - from))
        }).mapUpdatesPage()

    /**
     * Reads the server's current update state, to compare with the one stored locally.
     */
    fun updatesState(sid: String): Single<UpdatesState> =
        apiService.getUpdatesState(packet(sid) { setUpdatesGetState(ReqUpdatesGetState.newBuilder()) })
            .mapUnion { it.updatesGetState }

    // chats

    fun getChatList(sid: String, page: Int, online: Boolean): Single<ChatsList> =
        apiService.listChats(packet(sid) {
            // page is sent as the folder id and online as the archived flag.
            setChatsList(ReqChatsList.newBuilder().setFolderId(page.toLong()).setArchived(online))
        }).mapUnion { it.chatsList }

    /**
     * Loads limit events around offsetId, starting addOffset events from it; a date, when given,
     * picks the events around that time instead.
     */
    fun getChatHistory(sid: String, peer: Peer, offsetId: Long, addOffset: Int, limit: Int, date: Date? = null): Single<EventsList> =
        apiService.getChatHistory(packet(sid) {
            // Unlike most requests, this builder is filled inside apply, so the date can be left
            // out.
            setChatsHistory(ReqChatsHistory.newBuilder().apply {
                setPeer(peer.toProto())
                setOffsetId(offsetId)
                // addOffset is converted to Long and sent in the max-id field.
                setMaxId(addOffset.toLong())
                setLimit(limit.toLong())
                // Without a date the timestamp field stays unset.
                date?.let { setDate(toTimestamp(it)) }
            }.build())
        }).mapUnion { it.eventsList }

    /**
     * ignoreElement drops the reply without calling union(), so a non-zero error code in it does
     * not fail this Completable. getAffectedHistory(sid, peer, maxId) posts the same endpoint with
     * a last-read id and maps the answer.
     */
    fun markChatRead(sid: String, peer: Peer): Completable =
        apiService.markChatRead(packet(sid) { setChatsRead(ReqChatsRead.newBuilder().setPeer(peer.toProto())) })
            .ignoreElement()

    fun saveDraft(sid: String, peer: Peer, draft: MessageDraft): Completable =
        apiService.saveChatDraft(packet(sid) {
            // The draft's reply target travels as the draft id, and its runs are converted with
            // convertRuns.
            setChatsDraft(ReqChatsDraft.newBuilder()
                .setPeer(peer.toProto())
                .setText(draft.text)
                .setDraftId(draft.replyToId)
                .addAllRuns(convertRuns(draft.runs)))
        })

    /**
     * The caller decides how often this is sent. Each call posts one typing notice for the peer.
     */
    fun setTyping(sid: String, peer: Peer): Completable =
        apiService.setTyping(packet(sid) { setChatsSetTyping(ReqChatsSetTyping.newBuilder().setPeer(peer.toProto())) })

    /**
     * Same request as sendTextEvent. toMaybe turns its single answer into a Maybe for callers that
     * chain Maybes.
     */
    fun sendEvent(sid: String, event: Event): Maybe<UpdateEventNew> = sendTextEvent(sid, event).toMaybe()

    fun sendTextEvent(sid: String, event: Event): Single<UpdateEventNew> =
        apiService.sendChatMessage(packet(sid) {
            // A null text is sent as an empty string. The event's randomId and its replyToId (in
            // the sequence field) go along unchanged.
            setChatsSend(ReqChatsSend.newBuilder()
                .setPeer(event.peer.toProto())
                .setText(event.text ?: "")
                .setRandomId(event.randomId)
                .setSequence(event.replyToId)
                .addAllRuns(convertRuns(event.runs)))
        }).mapUnion { it }

    /**
     * Contact, file and image sends share this path; only the InEventFileUnion case differs. The
     * whole union is mapped to UpdateEventNew, after union() has checked the error code.
     */
    private fun sendFile(sid: String, event: Event, file: InEventFileUnion.Builder): Maybe<UpdateEventNew> =
        apiService.sendChatFile(packet(sid) {
            setChatsSendFile(ReqChatsSendFile.newBuilder()
                .setPeer(event.peer.toProto())
                .setRandomId(event.randomId)
                .setFile(file.build())
                .build())
        }).map { protoMapper.map<UpdateEventNew>(it.union()) }

    /**
     * Sends the event's contact card.
     */
    fun sendEventContent(sid: String, event: Event): Maybe<UpdateEventNew> {
        // Reads the event's contact; any null name part is sent as an empty string.
        val contact = event.contact
        // The contact's phone, first name and last name are placed in the name, email and company
        // fields respectively.
        return sendFile(sid, event, InEventFileUnion.newBuilder().setContact(InEventContact.newBuilder()
            .setName(contact.phone)
            .setEmail(contact.firstName ?: "")
            .setCompany(contact.lastName ?: "")
            .build()))
    }

    /**
     * The event's file goes as the main file, and the thumbnail only when one is given.
     */
    fun sendFileEvent(sid: String, event: Event, thumb: FileBrief?): Maybe<UpdateEventNew> =
        sendFile(sid, event, InEventFileUnion.newBuilder().setFile(inEventFile(event.file, thumb)))

    fun sendImageEvent(sid: String, event: Event): Maybe<UpdateEventNew> {
        // Reads the event's image.
        val image = event.image
        // The InFile is built from the image's id and name and the media's chunk count. No
        // thumbnail is sent, unlike sendFileEvent.
        return sendFile(sid, event, InEventFileUnion.newBuilder().setImage(InEventImage.newBuilder()
            .setFile(InFile.newBuilder().setSize(image.id).setName(image.name).setType(event.media.getChunksCount()).build())
            .build()))
    }

    /**
     * Shared by sendFileEvent and attachFile. A null thumb leaves the photo field unset.
     */
    private fun inEventFile(file: FileBrief, thumb: FileBrief?) = InEventFile.newBuilder().apply {
        setContactFile(file.toProto())
        thumb?.let { setPhotoFile(it.toProto()) }
    }

    /**
     * Switches the peer's archived state and returns the resulting changes. This is one of three
     * getUpdates overloads; which one runs depends only on the argument types.
     */
    fun getUpdates(sid: String, peer: Peer, archived: Boolean): Single<UpdateContainer> =
        apiService.switchChatArchived(packet(sid) {
            setChatsSwitchArchived(ReqChatsSwitchArchived.newBuilder().setPeer(peer.toProto()).setArchived(archived).build())
        }).mapContainer()

    /**
     * Deletes the chat with the peer.
     */
    fun getAffectedHistory(sid: String, peerId: Long, peerType: String): Maybe<AffectedHistory> =
        apiService.deleteChat(packet(sid) {
            // The peer is rebuilt from id and type. The Single answer is turned into a Maybe that
            // always emits on success.
            setChatsDelete(ReqChatsDelete.newBuilder().setPeer(Peer.createPeer(peerId, peerType).toProto()).build())
        }).mapUnion<AffectedHistory> { it.affectedHistory }.toMaybe()

    /**
     * Deletes the peer's history up to maxId.
     */
    fun getAffectedHistory(sid: String, peerId: Long, peerType: String, maxId: Long): Single<AffectedHistory> =
        deleteHistory(sid, Peer.createPeer(peerId, peerType), maxId)

    /**
     * Marks the peer's history read up to maxId.
     */
    fun getAffectedHistory(sid: String, peer: Peer, maxId: Long): Maybe<AffectedHistory> =
        apiService.markChatRead(packet(sid) {
            // The read position is sent as the last-read id. This overload differs from the other
            // two getAffectedHistory methods only in taking a Peer and no type string.
            setChatsRead(ReqChatsRead.newBuilder().setPeer(peer.toProto()).setLastReadId(maxId))
        }).mapUnion<AffectedHistory> { it.affectedHistory }.toMaybe()

    /**
     * maxId is sent in the request's timestamp field.
     */
    private fun deleteHistory(sid: String, peer: Peer, maxId: Long): Single<AffectedHistory> =
        apiService.deleteChatHistory(packet(sid) {
            setChatsDeleteHistory(ReqChatsDeleteHistory.newBuilder().setPeer(peer.toProto()).setTimestamp(maxId).build())
        }).mapUnion { it.affectedHistory }

    // events

    fun getEvents(sid: String, eventIds: List<Long>): Single<EventsList> =
        apiService.getEvent(packet(sid) { setEventsGet(ReqEventsGet.newBuilder().addAllIds(eventIds)) })
            .mapUnion { it.eventsList }

    /**
     * Shared by every search call. A null peer leaves the peer unset, as searchEventsGlobal does.
     * fill runs last, so it can add paging and filters on top of the peer and query.
     */
    private fun searchRequest(sid: String, peer: Peer?, query: String, fill: ReqEventsSearch.Builder.() -> Unit) =
        packet(sid) {
            setEventsSearch(ReqEventsSearch.newBuilder().apply {
                peer?.let { setPeer(it.toProto()) }
                setQuery(query)
                fill()
            })
        }

    /**
     * ORs the value of every filter into one bit mask; an empty set gives 0. For example, two
     * filters with values 1 and 4 give 5.
     */
    private fun Set<SharedFilesFragment.EventFilter>.toCategory() = fold(0L) { category, filter -> category or filter.value.toLong() }

    /**
     * Coroutine form of the search, adding a tag and a page offset to the Single version.
     */
    suspend fun searchEvents(sid: String, peer: Peer?, lastEventId: Long, query: String, tagId: Long,
                             typeFilter: Set<SharedFilesFragment.EventFilter>, pageOffset: Int, pageSize: Int): EventsList {
        // The request is sent and awaited directly, without Rx.
        val answer = apiService.searchEventsSuspend(searchRequest(sid, peer, query) {
            // The last event id is sent as the start time.
            setStartTime(lastEventId)
            setEndTime(tagId) // field 4: the hub whose chats are searched (0: any)
            setPageOffset(pageOffset.toLong())
            setPageSize(pageSize.toLong())
            setCategoryId(typeFilter.toCategory())
        })
        // union() throws a ServerError straight out of this suspend function when the error code
        // is non-zero.
        return protoMapper.map(answer.union().eventsList)
    }

    /**
     * Single form with no tag or page offset; both fields keep their defaults.
     */
    fun searchEvents(sid: String, peer: Peer?, lastEventId: Long, query: String,
                     typeFilter: Set<SharedFilesFragment.EventFilter>, pageSize: Int): Single<EventsList> =
        apiService.searchEvents(searchRequest(sid, peer, query) {
            setStartTime(lastEventId)
            setPageSize(pageSize.toLong())
            setCategoryId(typeFilter.toCategory())
        }).mapUnion { it.eventsList }

    /**
     * No peer is set, so the search is not limited to one chat.
     */
    fun searchEventsGlobal(sid: String, query: String, limit: Int): Single<EventsList> =
        apiService.searchEvents(searchRequest(sid, null, query) { setPageSize(limit.toLong()) })
            .mapUnion { it.eventsList }

    /**
     * The query is empty and filter is sent as a ready-made category mask, instead of being built
     * from a filter set.
     */
    fun loadEventsPage(sid: String, peer: Peer?, lastEventId: Long, filter: Long, pageSize: Int): Single<EventsList> =
        apiService.searchEvents(searchRequest(sid, peer, "") {
            setStartTime(lastEventId)
            setPageSize(pageSize.toLong())
            setCategoryId(filter)
        }).mapUnion { it.eventsList }

    /**
     * The peer's events that carry a file, an image, a document or other media.
     */
    fun getSharedFiles(sid: String, peer: Peer): Single<EventsList> =
        apiService.searchEvents(searchRequest(sid, peer, "") {
            // Subtracting URL from all filters and folding the rest gives a mask of every filter
            // except links.
            setCategoryId((SharedFilesFragment.EventFilter.values().toSet() - SharedFilesFragment.EventFilter.URL).toCategory())
        }).mapUnion { it.eventsList }

    /**
     * Each id is deleted by its own request; the answers are joined in order.
     */
    fun deleteEvents(sid: String, uniquePeerId: String, eventIds: List<Long>, notify: Boolean = false): Single<UpdateContainer> =
        Flowable.fromIterable(eventIds)
            .concatMapSingle { id -> deleteEvent(sid, peerProto(uniquePeerId), id, notify).mapContainer() }
            .reduce(UpdateContainer()) { all, container -> all append container }

    /**
     * Returns the raw reply for one event. deleteEvents runs these one at a time through
     * concatMapSingle, in list order, so the first failure stops the rest and fails the whole
     * Single. Its reduce starts from an empty UpdateContainer and appends each answer; an empty id
     * list yields that empty container.
     */
    private fun deleteEvent(sid: String, peer: com.bririnix.android.Peer, eventId: Long, notify: Boolean) =
        apiService.deleteEvent(packet(sid) {
            setEventsDelete(ReqEventsDelete.newBuilder().setPeer(peer).setEventId(eventId).setNotify(notify).build())
        })

    /**
     * forAll is sent as the notify flag of the delete, and the whole answer union is mapped to
     * UpdateWithUseq.
     */
    fun getUpdatesSince(sid: String, eventId: Long, peer: Peer, forAll: Boolean): Single<UpdateWithUseq> =
        deleteEvent(sid, peer.toProto(), eventId, forAll).mapUnion { it }

    fun forwardEvents(sid: String, source: Peer, target: Peer, randomIds: List<Long>, eventIds: List<Long>): Single<UpdateContainer> =
        apiService.forwardEvent(packet(sid) {
            // The random ids are sent as the forwarded ids, next to the ids of the original
            // events.
            setEventsForward(ReqEventsForward.newBuilder()
                .setSource(source.toProto())
                .setTarget(target.toProto())
                .addAllEventIds(eventIds)
                .addAllForwardedIds(randomIds)
                .build())
        }).mapContainer()

    /**
     * text is sent as the note, with its runs converted, and the answer becomes an
     * UpdateEventEdited.
     */
    fun editMessage(sid: String, eventId: Long, peer: Peer, text: String, runs: List<Run>): Maybe<UpdateEventEdited> =
        apiService.editEvent(packet(sid) {
            setEventsEdit(ReqEventsEdit.newBuilder()
                .setEventId(eventId)
                .setPeer(peer.toProto())
                .setNote(text)
                .addAllRuns(convertRuns(runs))
                .build())
        }).mapUnion<UpdateEventEdited> { it.updateEventEdited }.toMaybe()

    // groups

    fun createGroup(sid: String, memberIds: List<Long>, title: String, tagId: Long): Single<UpdateContainer> =
        apiService.createGroup(packet(sid) {
            // tagId is sent in the expire-time field of the create request.
            setGroupsCreate(ReqGroupsCreate.newBuilder().addAllMemberIds(memberIds).setGroupName(title).setExpireTime(tagId))
        }).mapContainer()

    /**
     * The group info is returned directly rather than as an update container.
     */
    fun getGroupInfo(sid: String, groupId: Long): Single<GroupInfo> =
        apiService.getGroupInfo(packet(sid) { setGroupsInfo(ReqGroupsInfo.newBuilder().setGroupId(groupId)) })
            .mapUnion { it.groupsInfo }

    /**
     * Shares the group with its team.
     */
    fun fetchUpdates(sid: String, groupId: Long): Single<UpdateContainer> =
        apiService.shareGroup(packet(sid) { setGroupsShare(ReqGroupsShare.newBuilder().setGroupId(groupId).build()) })
            .mapContainer()

    /**
     * Same shape as the share request, with the unshare case set.
     */
    fun unshareGroup(sid: String, groupId: Long): Single<UpdateContainer> =
        apiService.unshareGroup(packet(sid) { setGroupsUnshare(ReqGroupsUnshare.newBuilder().setGroupId(groupId).build()) })
            .mapContainer()

    /**
     * Adds one user per call; the container holds the resulting changes.
     */
    fun addGroupUser(sid: String, groupId: Long, userId: Long): Single<UpdateContainer> =
        apiService.addGroupUser(packet(sid) {
            setGroupsAddUser(ReqGroupsAddUser.newBuilder().setGroupId(groupId).setUserId(userId).build())
        }).mapContainer()

    /**
     * Removes one user per call.
     */
    fun deleteGroupUser(sid: String, groupId: Long, userId: Long): Single<UpdateContainer> =
        apiService.deleteGroupUser(packet(sid) {
            setGroupsDeleteUser(ReqGroupsDeleteUser.newBuilder().setGroupId(groupId).setUserId(userId).build())
        }).mapContainer()

    /**
     * The new title replaces the old one, and the changes come back.
     */
    fun updateGroupTitle(sid: String, groupId: Long, title: String): Single<UpdateContainer> =
        apiService.updateGroupTitle(packet(sid) {
            setGroupsUpdateTitle(ReqGroupsUpdateTitle.newBuilder().setGroupId(groupId).setTitle(title).build())
        }).mapContainer()

    /**
     * A null file clears the photo.
     */
    fun updateGroupPhoto(sid: String, groupId: Long, file: FileBrief?): Single<UpdateContainer> =
        apiService.updateGroupPhoto(packet(sid) {
            // apply lets the image be left unset.
            setGroupsUpdateImage(ReqGroupsUpdateImage.newBuilder().apply {
                setGroupId(groupId)
                // A null file sends the request with no image.
                file?.let { setImage(it.toProto()) }
            })
        }).mapContainer()

    /**
     * enabled is sent as the group's all-admins switch.
     */
    fun updateChatFlag(sid: String, groupId: Long, enabled: Boolean): Single<UpdateContainer> =
        apiService.switchGroupAllAdmins(packet(sid) {
            setGroupsSwitchAllAdmins(ReqGroupsSwitchAllAdmins.newBuilder().setGroupId(groupId).setEnabled(enabled))
        }).mapContainer()

    /**
     * Deletes the group and returns the changes this causes.
     */
    fun getUpdateContainer(sid: String, groupId: Long): Single<UpdateContainer> =
        apiService.deleteGroup(packet(sid) { setGroupsDelete(ReqGroupsDelete.newBuilder().setGroupId(groupId).build()) })
            .mapContainer()

    fun updateGroupRole(sid: String, groupId: Long, userId: Long, role: String): Maybe<UpdateContainer> {
        // Only the exact strings "admin" and "member" match. Anything else, including "Admin", is
        // sent as RoleUnknown.
        val memberRole = when (role) {
            "admin" -> MemberRole.RoleAdmin
            "member" -> MemberRole.RoleMember
            else -> MemberRole.RoleUnknown
        }
        return apiService.updateGroupRole(packet(sid) {
            setGroupsUpdateRole(ReqGroupsUpdateRole.newBuilder().setGroupId(groupId).setUserId(userId).setRole(memberRole).build())
        }).mapContainer().toMaybe()
    }

    // files

    fun getFile(sid: String, fileId: Long, offset: Long, length: Long): Single<BufferedSource> =
        apiService.getFile(packet(sid) {
            // Asks for length bytes starting at byte offset, and the file part of the answer is
            // mapped to a BufferedSource.
            setFilesGet(ReqFilesGet.newBuilder().setFileId(fileId).setOffset(offset).setLength(length))
        }).mapUnion { it.filesGet }

    /**
     * Reads the stream in chunks of chunkSize bytes and saves them one after another, each at its
     * byte offset. The stream is closed when the last chunk is read.
     */
    fun uploadFile(sid: String, fileId: Long, chunkSize: Int, inputStream: InputStream): Flowable<Boolean> =
        Flowable.generate(SourceOpener<ByteArray>(inputStream), ChunkReader(chunkSize), StreamCloser<ByteArray>(inputStream))
            .zipWith(Flowable.range(0, Int.MAX_VALUE), BiFunction { chunk: ByteArray, index: Int -> Pair(chunk, index.toLong() * chunkSize) })
            .concatMapSingle { (chunk, offset) ->
                apiService.saveFilePart(packet(sid) {
                    // Each chunk is paired with its index, and the offset is index × chunkSize,
                    // computed as Long so large files do not overflow Int. For example, chunk 3
                    // with chunkSize 65536 starts at 196608. concatMapSingle sends one part at a
                    // time in order, emitting each answer's Boolean. ByteString.copyFrom copies
                    // the chunk into the request.
                    setFilesSavePart(ReqFilesSavePart.newBuilder()
                        .setFileId(fileId)
                        .setOffset(offset)
                        .setData(ByteString.copyFrom(chunk))
                        .build())
                }).mapUnion<Boolean> { it.bool }
            }

    // tasks

    fun setTaskAssignee(sid: String, taskId: Long, userId: Long): Single<UpdateContainer> =
        apiService.addTaskUser(packet(sid) {
            // Assigns the user through the add-user request and returns the changes.
            setTasksAddUser(ReqTasksAddUser.newBuilder().setTaskId(taskId).setUserId(userId).build())
        }).mapContainer()

    fun sendEventMoved(sid: String, taskId: Long, position: Position, listId: Long): Single<Boolean> =
        apiService.moveTask(packet(sid) {
            // The task goes to position in the list listId, and the answer is a Boolean.
            setTasksMove(ReqTasksMove.newBuilder().setTaskId(taskId).setPosition(position.toProto()).setTargetListId(listId))
        }).mapUnion { it.bool }

    /**
     * Sets the task's state ("active" or "done") and its notes; a null one is left as it is.
     */
    fun getUpdatesByTypes(sid: String, taskId: Long, state: String?, notes: String?): Single<UpdateContainer> =
        apiService.updateTask(packet(sid) {
            setTasksUpdate(ReqTasksUpdate.newBuilder().apply {
                setTaskId(taskId)
                // Besides null, any other string leaves the state unset.
                when (state) {
                    "active" -> setState(TaskState.TaskStateActive)
                    "done" -> setState(TaskState.TaskStateDone)
                }
                // Notes are sent wrapped in a TaskNotes message.
                notes?.let { setNotes(TaskNotes.newBuilder().setText(it)) }
            })
        }).mapContainer()

    fun updateTaskTitle(sid: String, taskId: Long, title: String): Single<Update> =
        apiService.updateTaskPublicTitle(packet(sid) {
            // The whole answer union is mapped to a single Update.
            setTasksUpdatePublicTitle(ReqTasksUpdatePublicTitle.newBuilder().setTaskId(taskId).setPublicTitle(title).build())
        }).mapUnion { it }

    fun attachFile(sid: String, taskId: Long, file: FileBrief, thumb: FileBrief?): Single<UpdateContainer> =
        apiService.attachTaskFile(packet(sid) {
            // Builds the same file union as sendFileEvent, so the thumbnail is optional here too.
            setTasksAttachFile(ReqTasksAttachFile.newBuilder()
                .setTaskId(taskId)
                .setFile(InEventFileUnion.newBuilder().setFile(inEventFile(file, thumb)).build()))
        }).mapContainer()

    /**
     * Detaches the file from the task.
     */
    fun getUpdates(sid: String, taskId: Long, fileId: Long): Single<UpdateContainer> =
        apiService.detachTaskFile(packet(sid) {
            // fileId is sent in the owner-id field.
            setTasksDetachFile(ReqTasksDetachFile.newBuilder().setTaskId(taskId).setOwnerId(fileId))
        }).mapContainer()

    // teams

    fun teamsCreate(sid: String, name: String): Single<UpdateContainer> =
        apiService.createTeam(packet(sid) { setTeamsCreate(ReqTeamsCreate.newBuilder().setName(name)) })
            .mapContainer()

    /**
     * Deletes the team and returns the changes.
     */
    fun teamsDelete(sid: String, teamId: Long): Single<UpdateContainer> =
        apiService.deleteTeam(packet(sid) { setTeamsDelete(ReqTeamsDelete.newBuilder().setTeamId(teamId)) })
            .mapContainer()

    // tags

    fun createTag(sid: String, name: String): Single<List<Tag>> =
        apiService.createTag(packet(sid) { setTagsCreate(ReqTagsCreate.newBuilder().setName(name).build()) })
            .mapHubs().map { hubs -> hubs.map { it.toTag() } }

    /**
     * Returns the hubs as the server sends them, unlike the tag calls that convert them with
     * toTag.
     */
    fun getHubsList(sid: String): Single<List<RemoteHub>> =
        apiService.listTags(packet(sid) { setTagsList(ReqTagsList.newBuilder().build()) }).mapHubs()

    fun moveTag(sid: String, tagId: Long, position: Position): Completable =
        apiService.moveTag(packet(sid) {
            // Sets the tag's new position and completes when the service call does.
            setTagsMove(ReqTagsMove.newBuilder().setTagId(tagId).setPosition(position.toProto()).build())
        })

    /**
     * Sets the tags of the peer, or of the task when taskId is not -1.
     */
    fun getUpdatesForTags(sid: String, uniquePeerId: String?, taskId: Long, tagIds: List<Long>): Single<UpdateContainer> =
        apiService.setTag(packet(sid) {
            // A null uniquePeerId sends the request with no peer.
            setTagsSet(ReqTagsSet.newBuilder().apply {
                uniquePeerId?.let { setPeer(peerProto(it)) }
                // taskId is sent in the version field.
                setVersion(taskId)
                addAllTags(tagIds)
            })
        }).mapContainer()

    /**
     * Same request with taskId defaulting to -1, and a peer id that cannot be null.
     */
    fun addGroupTags(sid: String, uniquePeerId: String, taskId: Long = -1L, tagIds: List<Long>): Single<UpdateContainer> =
        getUpdatesForTags(sid, uniquePeerId, taskId, tagIds)

    /**
     * The new name is sent as the label, and the returned hubs are converted to tags.
     */
    fun renameHub(sid: String, tagId: Long, name: String): Single<List<Tag>> =
        apiService.updateTag(packet(sid) { setTagsUpdate(ReqTagsUpdate.newBuilder().setTagId(tagId).setLabel(name).build()) })
            .mapHubs().map { hubs -> hubs.map { it.toTag() } }

    /**
     * Deletes the tag and converts the hub list in the answer to tags.
     */
    fun getTags(sid: String, tagId: Long): Single<List<Tag>> =
        apiService.deleteTag(packet(sid) { setTagsDelete(ReqTagsDelete.newBuilder().setTagId(tagId).build()) })
            .mapHubs().map { hubs -> hubs.map { it.toTag() } }

    // users

    fun searchUsers(sid: String, query: String, limit: Int): Single<List<User>> =
        apiService.searchUsers(packet(sid) {
            // limit is sent in the offset field. Each user in the answer is mapped on its own,
            // after union() has checked the error code.
            setUsersSearch(ReqUsersSearch.newBuilder().setQuery(query).setOffset(limit.toLong()).build())
        }).map { answer -> answer.union().usersSearch.usersList.map { protoMapper.map<User>(it) } }

    fun resolveUsername(sid: String, username: String): Single<User> =
        apiService.resolveUsername(packet(sid) {
            // Looks up the user with this username.
            setUsersResolveUsername(ReqUsersResolveUsername.newBuilder().setUsername(username).build())
        }).mapUser()

    suspend fun usersBlockedList(sid: String, offset: Int, limit: Int): List<User> {
        val answer = apiService.listBlockedUsers(packet(sid) {
            // offset goes in the user-id field and limit in the blocked-user-id field, both as
            // Long.
            setUsersBlockedList(ReqUsersBlockedList.newBuilder().setUserId(offset.toLong()).setBlockedUserId(limit.toLong()).build())
        })
        // A non-zero error code makes union() throw out of this suspend function.
        return protoMapper.map(answer.union().usersBlockedList)
    }

    fun usersBlock(sid: String, userId: Long, blocked: Boolean): Completable =
        apiService.blockUser(packet(sid) {
            // The same request both blocks and unblocks, chosen by blocked.
            setUsersBlock(ReqUsersBlock.newBuilder().setUserId(userId).setBlocked(blocked).build())
        })
}
