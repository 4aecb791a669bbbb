/*
 * Turns a User message into the app User. The optional status and avatar are mapped through
 * ProtoMapper, a bit mask is decoded into UserFlags, and group ids become TagId entries in a
 * RealmList.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.User
import com.bririnix.android.data.Photo
import com.bririnix.android.data.TagId
import com.bririnix.android.data.UserFlags
import io.realm.RealmList
import java.util.EnumSet

class UserMapper(private val protoMapper: ProtoMapper) : Mapper<User, com.bririnix.android.data.User> {

    override fun convert(entity: User): com.bririnix.android.data.User {
        val status = if (entity.hasStatus()) {
            protoMapper.map(entity.status) as com.bririnix.android.data.UserStatus
        } else {
            null
        }

        val photo = if (entity.hasAvatar()) {
            protoMapper.map(entity.avatar) as Photo
        } else {
            null
        }

        // The flag mask is read from updatedTime.
        val userFlags = toUserFlags(entity.updatedTime)

        val tagIds = RealmList<TagId>()
        entity.groupIds.forEach { groupId ->
            tagIds.add(TagId(groupId))
        }

        // The arguments are positional, so their order must match the app User constructor.
        return com.bririnix.android.data.User(entity.id, entity.email, entity.username, entity.country,
            entity.nickname, status, photo, userFlags, tagIds, entity.locale, entity.bio)
    }

    private fun toUserFlags(value: Long): UserFlags {
        val flags = UserFlag.values()

        // A value of 34 (binary 100010) sets SELF and VERIFIED, and bits above bit 6 are ignored.
        val flagsSet = flags.fold(EnumSet.noneOf(UserFlag::class.java)) { acc, flag ->
            if ((value and flag.bit) > 0L)
                acc.add(flag)
            acc
        }

        // The arguments follow the UserFlags parameter order, which differs from the bit order:
        // BOT is bit 0 but is passed sixth.
        return UserFlags(
            flagsSet.contains(UserFlag.SELF),
            flagsSet.contains(UserFlag.CONTACT),
            flagsSet.contains(UserFlag.MUTUAL),
            flagsSet.contains(UserFlag.DELETED),
            flagsSet.contains(UserFlag.VERIFIED),
            flagsSet.contains(UserFlag.BOT),
            flagsSet.contains(UserFlag.OFFICIAL)
        )
    }

    enum class UserFlag(val bit: Long) {
        BOT(1L shl 0),
        SELF(1L shl 1),
        CONTACT(1L shl 2),
        MUTUAL(1L shl 3),
        DELETED(1L shl 4),
        VERIFIED(1L shl 5),
        OFFICIAL(1L shl 6)
    }
}
