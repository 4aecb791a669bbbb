/*
 * Declares the Retrofit interface for the app's HTTP API. Every method is a POST to a relative
 * path with a RequestPacket body, grouped by path prefix into account, contacts, updates, app,
 * events, groups, chats, files, tasks, teams, tags and users calls. The return type decides how a
 * caller gets the reply. A Completable only signals success or failure, a Single emits one
 * ResponsePacket, and the two suspend methods return the ResponsePacket from inside a coroutine.
 * The path string is the only link to the server route, so editing it changes the request URL.
 */
package com.bririnix.android.model.api

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * Completable: the caller never gets the reply body, only completion or an error signal.
     */
    @POST("account/registerDevice")
    fun registerDevice(@Body data: RequestPacket): Completable

    @POST("account/updateProfile")
    fun updateProfile(@Body data: RequestPacket): Single<ResponsePacket>

    /**
     * AccountStatusApi declares this same path returning Single<ResponsePacket>. This one returns
     * Completable, so callers of this interface never get the response packet.
     */
    @POST("account/updateStatus")
    fun updateStatus(@Body data: RequestPacket): Completable

    @POST("account/updatePhoto")
    fun updateProfilePhoto(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("account/updateUsername")
    fun updateUsername(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("account/switchFreezeMuted")
    fun switchFreezeMuted(@Body data: RequestPacket): Completable

    @POST("account/updateNotifySettings")
    fun updateNotifySettings(@Body data: RequestPacket): Completable

    @POST("contacts/create")
    fun createContact(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("contacts/import")
    fun importContacts(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("contacts/add")
    fun addContact(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("contacts/list")
    fun listContacts(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("contacts/statuses")
    fun getContactStatuses(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("contacts/delete")
    fun deleteContact(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("updates/list")
    fun listUpdates(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("updates/state")
    fun getUpdatesState(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("app/changelog")
    fun getChangelog(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("events/get")
    fun getEvent(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("events/search")
    fun searchEvents(@Body data: RequestPacket): Single<ResponsePacket>

    /**
     * Same route as searchEvents. As a suspend function it returns the ResponsePacket directly in
     * a coroutine and reports failures by throwing rather than through an Rx error signal.
     */
    @POST("events/search")
    suspend fun searchEventsSuspend(@Body data: RequestPacket): ResponsePacket

    @POST("events/delete")
    fun deleteEvent(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("events/forward")
    fun forwardEvent(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("events/edit")
    fun editEvent(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/create")
    fun createGroup(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/info")
    fun getGroupInfo(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/share")
    fun shareGroup(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/unshare")
    fun unshareGroup(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/addUser")
    fun addGroupUser(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/deleteUser")
    fun deleteGroupUser(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/updateTitle")
    fun updateGroupTitle(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/updatePhoto")
    fun updateGroupPhoto(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/switchAllAdmins")
    fun switchGroupAllAdmins(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/delete")
    fun deleteGroup(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("groups/updateRole")
    fun updateGroupRole(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("chats/list")
    fun listChats(@Body data: RequestPacket): Single<ResponsePacket>

    /**
     * Returns Completable, like setTyping, so saving a draft yields no packet to read.
     */
    @POST("chats/draft")
    fun saveChatDraft(@Body data: RequestPacket): Completable

    @POST("chats/history")
    fun getChatHistory(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("chats/deleteHistory")
    fun deleteChatHistory(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("chats/read")
    fun markChatRead(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("chats/delete")
    fun deleteChat(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("chats/send")
    fun sendChatMessage(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("chats/setTyping")
    fun setTyping(@Body data: RequestPacket): Completable

    /**
     * The only endpoint declared with Maybe instead of Single, so callers handle a different
     * wrapper type here.
     */
    @POST("chats/sendFile")
    fun sendChatFile(@Body data: RequestPacket): Maybe<ResponsePacket>

    @POST("chats/switchArchived")
    fun switchChatArchived(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("files/get")
    fun getFile(@Body data: RequestPacket): Single<ResponsePacket>

    /**
     * Each call sends whatever file part the RequestPacket holds and yields one ResponsePacket.
     * The order of parts is up to the caller.
     */
    @POST("files/savePart")
    fun saveFilePart(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tasks/addUser")
    fun addTaskUser(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tasks/move")
    fun moveTask(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tasks/update")
    fun updateTask(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tasks/updatePublicTitle")
    fun updateTaskPublicTitle(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tasks/attachFile")
    fun attachTaskFile(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tasks/detachFile")
    fun detachTaskFile(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("teams/create")
    fun createTeam(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("teams/delete")
    fun deleteTeam(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tags/create")
    fun createTag(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tags/list")
    fun listTags(@Body data: RequestPacket): Single<ResponsePacket>

    /**
     * Unlike the other tags calls, moving a tag returns Completable and yields no ResponsePacket.
     */
    @POST("tags/move")
    fun moveTag(@Body data: RequestPacket): Completable

    @POST("tags/set")
    fun setTag(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tags/update")
    fun updateTag(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("tags/delete")
    fun deleteTag(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("users/search")
    fun searchUsers(@Body data: RequestPacket): Single<ResponsePacket>

    @POST("users/resolveUsername")
    fun resolveUsername(@Body data: RequestPacket): Single<ResponsePacket>

    /**
     * A suspend call, while blockUser below is an Rx Completable, so the two must be called from
     * different contexts.
     */
    @POST("users/blockedList")
    suspend fun listBlockedUsers(@Body data: RequestPacket): ResponsePacket

    @POST("users/block")
    fun blockUser(@Body data: RequestPacket): Completable
}
