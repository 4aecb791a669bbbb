package com.bririnix.android.data.groups

import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.UpdateContainer

import g.b.b
import g.b.y

/**
 * Thin delegate: every group call needs sid and goes straight to the remote layer.
 */
class GroupsDataRepository(private val remoteGroupsDataRepository: RemoteGroupsDataRepository) {
    fun acceptInvite(sid: String, hash: String): y<UpdateContainer> = remoteGroupsDataRepository.acceptInvite(sid, hash)
    fun createInvite(sid: String, groupId: Long): y<GroupInvite> = remoteGroupsDataRepository.createInvite(sid, groupId)
    /**
     * Returns b rather than y<...>, unlike its siblings.
     */
    fun revokeInvite(sid: String, inviteId: Long): b = remoteGroupsDataRepository.revokeInvite(sid, inviteId)
}
