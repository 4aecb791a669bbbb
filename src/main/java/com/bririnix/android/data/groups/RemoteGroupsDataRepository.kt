package com.bririnix.android.data.groups

import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.UpdateContainer

import g.b.b
import g.b.y

/**
 * Group invites are created and revoked by numeric id but accepted by hash.
 */
interface RemoteGroupsDataRepository {
    fun acceptInvite(sid: String, hash: String): y<UpdateContainer>
    fun createInvite(sid: String, groupId: Long): y<GroupInvite>
    fun revokeInvite(sid: String, inviteId: Long): b
}
