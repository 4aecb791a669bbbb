/*
 * Declares the remote group-invite calls that GroupsDataRepository forwards; every call takes a
 * sid first.
 */
package com.bririnix.android.data.groups

import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.UpdateContainer

import io.reactivex.Completable
import io.reactivex.Single

interface RemoteGroupsDataRepository {
    fun acceptInvite(sid: String, hash: String): Single<UpdateContainer>
    fun createInvite(sid: String, groupId: Long): Single<GroupInvite>
    fun revokeInvite(sid: String, inviteId: Long): Completable
}
