/*
 * Carries out the remote group-invite operations. Each method builds a RequestUnion holding the
 * matching request message, wraps it with the session id through wrapRequest, and sends it through
 * GroupsApi. Replies are turned into domain objects by ProtoMapper inside the returned stream, so
 * an error from the API or the mapper reaches the subscriber as a stream error. Nothing is cached
 * between calls.
 */
package com.bririnix.android.v9.groups

import com.bririnix.android.ReqGroupsAcceptInvite
import com.bririnix.android.ReqGroupsCreateInvite
import com.bririnix.android.ReqGroupsRevokeInvite
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.groups.RemoteGroupsDataRepository
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.packet.wrapRequest
import io.reactivex.Completable
import io.reactivex.Single

internal class GroupsRepository(
    private val api: GroupsApi,
    private val protoMapper: ProtoMapper
) : RemoteGroupsDataRepository {

    override fun acceptInvite(sid: String, hash: String): Single<UpdateContainer> {
        return api.acceptInvite(wrapRequest(RequestUnion.newBuilder()
            .setGroupsAcceptInvite(ReqGroupsAcceptInvite.newBuilder()
                .setInviteCode(hash)
                .build())
            .build(), sid))
            .map {
                // The invite code is sent as hash. Only the reply's update container is mapped.
                protoMapper.map<UpdateContainer>(it.response.updateContainer)
            }
    }

    override fun createInvite(sid: String, groupId: Long): Single<GroupInvite> {
        return api.createInvite(wrapRequest(RequestUnion.newBuilder()
            .setGroupsCreateInvite(ReqGroupsCreateInvite.newBuilder()
                .setGroupId(groupId)
                .build())
            .build(), sid))
            .map {
                val groupInvite = protoMapper.map<GroupInvite>(it.response.invitesInfo)
                // The mapped invite's id is overwritten with the groupId the caller passed, so
                // callers read that group id from GroupInvite.id whatever the mapper set.
                groupInvite.id = groupId
                groupInvite
            }
    }

    /**
     * The API's Completable is returned unchanged, and no response body is read.
     */
    override fun revokeInvite(sid: String, inviteId: Long): Completable {
        return api.revokeInvite(wrapRequest(RequestUnion.newBuilder()
            .setGroupsRevokeInvite(ReqGroupsRevokeInvite.newBuilder()
                .setInviteId(inviteId)
                .build())
            .build(), sid))
    }
}
