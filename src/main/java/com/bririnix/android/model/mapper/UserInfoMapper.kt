/*
 * Builds a UserInfo from a RespUsersInfo. The user is mapped by ProtoMapper, and settings are
 * mapped only when present, otherwise null. The notify mode and the enabled flag go into the
 * UserInfo and are also written onto the mapped User.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespUsersInfo
import com.bririnix.android.data.User
import com.bririnix.android.data.UserInfo
import com.bririnix.android.data.UserSettings

class UserInfoMapper(private val protoMapper: ProtoMapper) : Mapper<RespUsersInfo, UserInfo> {

    override fun convert(entity: RespUsersInfo): UserInfo {
        val notifyMode = entity.notifyType
        val blocked = entity.enabled
        val settings = if (entity.hasSettings()) {
            protoMapper.map(entity.settings) as UserSettings
        } else {
            null
        }
        val user = protoMapper.map(entity.user) as User
        // Copying these values onto the User keeps it consistent with the UserInfo that carries
        // the same values.
        user.notifyMode = notifyMode.toNotifyMode()
        user.flags.isBlocked = blocked
        return UserInfo(notifyMode.toNotifyMode(), user, blocked, settings)
    }
}
