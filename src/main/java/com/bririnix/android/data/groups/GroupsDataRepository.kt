/*
 * Passes the three group-invite operations straight to the remote source, so results and errors
 * are exactly those the remote implementation emits. Each call takes the session sid first.
 */
package com.bririnix.android.data.groups

import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.UpdateContainer

import io.reactivex.Completable
import io.reactivex.Single

class GroupsDataRepository(private val remoteGroupsDataRepository: RemoteGroupsDataRepository) {
    /**
     * Identifies the invite by a String hash, whereas revokeInvite takes a numeric inviteId.
     */
    fun acceptInvite(sid: String, hash: String): Single<UpdateContainer> = remoteGroupsDataRepository.acceptInvite(sid, hash)
    fun createInvite(sid: String, groupId: Long): Single<GroupInvite> = remoteGroupsDataRepository.createInvite(sid, groupId)
    /**
     * Returns a Completable rather than a Single, unlike its siblings.
     */
    fun revokeInvite(sid: String, inviteId: Long): Completable = remoteGroupsDataRepository.revokeInvite(sid, inviteId)
}
