/*
 * Assembles a GroupInfo from a group info response. The group, roles and users are mapped through
 * the ProtoMapper into Realm lists, and the invite and notify mode are converted locally.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespGroupsInfo
import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.Role
import com.bririnix.android.data.User
import io.realm.RealmList

class GroupInfoMapper(private val protoMapper: ProtoMapper) : Mapper<RespGroupsInfo, GroupInfo> {

    override fun convert(entity: RespGroupsInfo): GroupInfo {
        return GroupInfo(
                id = entity.group.groupId,
                group = protoMapper.map(entity.group) as Group,
                invite = if (entity.hasInvite()) entity.invite.toGroupInvite(entity.group.groupId) else null,
                roles = entity.rolesList.mapTo(RealmList()) { protoMapper.map(it) as Role },
                users = entity.usersList.mapTo(RealmList()) { protoMapper.map(it) as User },
                notifyModeOrdinal = entity.notify.toNotifyMode().ordinal)
    }

    /**
     * Pairs the invite token with the group id it belongs to.
     */
    private fun com.bririnix.android.GroupInvite.toGroupInvite(groupId: Long): GroupInvite {
        return GroupInvite(groupId, token)
    }
}
