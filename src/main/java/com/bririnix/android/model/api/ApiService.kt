package com.bririnix.android.model.api

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import g.b.m
import g.b.y
import io.reactivex.Completable
import retrofit2.w.l

/**
 * Every endpoint takes one RequestPacket body, and the path string names the server action.
 * Methods returning Completable report only success or failure to the caller. No ResponsePacket
 * reaches them.
 */
interface ApiService {

    @l("account/registerDevice")
    fun registerDevice(@retrofit2.w.a data: RequestPacket): Completable

    @l("account/updateProfile")
    fun updateProfile(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    /**
     * AccountStatusApi.updateStatus uses the same path but returns the ResponsePacket. This one
     * discards it.
     */
    @l("account/updateStatus")
    fun updateStatus(@retrofit2.w.a data: RequestPacket): Completable

    @l("account/updatePhoto")
    fun updateProfilePhoto(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("account/updateUsername")
    fun updateUsername(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("account/switchFreezeMuted")
    fun switchFreezeMuted(@retrofit2.w.a data: RequestPacket): Completable

    @l("account/updateNotifySettings")
    fun updateNotifySettings(@retrofit2.w.a data: RequestPacket): Completable

    @l("contacts/create")
    fun createContact(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("contacts/import")
    fun importContacts(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("contacts/add")
    fun addContact(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("contacts/list")
    fun listContacts(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("contacts/statuses")
    fun getContactStatuses(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("contacts/delete")
    fun deleteContact(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("updates/list")
    fun listUpdates(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("updates/state")
    fun getUpdatesState(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("app/changelog")
    fun getChangelog(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("events/get")
    fun getEvent(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("events/search")
    fun searchEvents(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    /**
     * Same path as searchEvents. This form suspends and returns the ResponsePacket directly, so it
     * must be called from a coroutine or another suspend function.
     */
    @l("events/search")
    suspend fun searchEventsSuspend(@retrofit2.w.a data: RequestPacket): ResponsePacket

    @l("events/delete")
    fun deleteEvent(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("events/forward")
    fun forwardEvent(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("events/edit")
    fun editEvent(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/create")
    fun createGroup(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/info")
    fun getGroupInfo(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/share")
    fun shareGroup(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/unshare")
    fun unshareGroup(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/addUser")
    fun addGroupUser(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/deleteUser")
    fun deleteGroupUser(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/updateTitle")
    fun updateGroupTitle(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/updatePhoto")
    fun updateGroupPhoto(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/switchAllAdmins")
    fun switchGroupAllAdmins(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/delete")
    fun deleteGroup(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("groups/updateRole")
    fun updateGroupRole(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("chats/list")
    fun listChats(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("chats/draft")
    fun saveChatDraft(@retrofit2.w.a data: RequestPacket): Completable

    @l("chats/history")
    fun getChatHistory(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("chats/deleteHistory")
    fun deleteChatHistory(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("chats/read")
    fun markChatRead(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("chats/delete")
    fun deleteChat(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("chats/send")
    fun sendChatMessage(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    /**
     * Returns Completable, so no reply from the server is read.
     */
    @l("chats/setTyping")
    fun setTyping(@retrofit2.w.a data: RequestPacket): Completable

    /**
     * The only endpoint declared with m instead of y, so callers handle a different wrapper type
     * here.
     */
    @l("chats/sendFile")
    fun sendChatFile(@retrofit2.w.a data: RequestPacket): m<ResponsePacket>

    @l("chats/switchArchived")
    fun switchChatArchived(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("files/get")
    fun getFile(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("files/savePart")
    fun saveFilePart(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tasks/addUser")
    fun addTaskUser(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tasks/move")
    fun moveTask(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tasks/update")
    fun updateTask(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tasks/updatePublicTitle")
    fun updateTaskPublicTitle(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tasks/attachFile")
    fun attachTaskFile(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tasks/detachFile")
    fun detachTaskFile(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("teams/create")
    fun createTeam(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("teams/delete")
    fun deleteTeam(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tags/create")
    fun createTag(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tags/list")
    fun listTags(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tags/move")
    fun moveTag(@retrofit2.w.a data: RequestPacket): Completable

    @l("tags/set")
    fun setTag(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tags/update")
    fun updateTag(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("tags/delete")
    fun deleteTag(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("users/search")
    fun searchUsers(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    @l("users/resolveUsername")
    fun resolveUsername(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>

    /**
     * Only a suspending form exists for this path, so it cannot be called from plain blocking or
     * Rx code.
     */
    @l("users/blockedList")
    suspend fun listBlockedUsers(@retrofit2.w.a data: RequestPacket): ResponsePacket

    @l("users/block")
    fun blockUser(@retrofit2.w.a data: RequestPacket): Completable
}
