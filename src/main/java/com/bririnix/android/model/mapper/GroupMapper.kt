/*
 * Turns a Group message into the local Group model: the flag mask is decoded into a GroupFlags
 * object, the optional image is mapped through ProtoMapper, and each member id is wrapped as a
 * TagId in a RealmList.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Group
import com.bririnix.android.data.GroupFlags
import com.bririnix.android.data.Photo
import com.bririnix.android.data.TagId
import io.realm.RealmList
import java.util.EnumSet

class GroupMapper(private val protoMapper: ProtoMapper) : Mapper<Group, com.bririnix.android.data.Group> {
    override fun convert(entity: Group): com.bririnix.android.data.Group {
        // The flag mask is read from entity.flags; groupId is stored on the flags object as
        // its id.
        val flags = toGroupFlags(entity.groupId, entity.flags)

        val photo = if (entity.hasImage()) {
            protoMapper.map(entity.image) as Photo
        } else {
            null
        }

        // A fresh RealmList is built on every call, so an empty member list gives an empty list
        // rather than null.
        val memberIds = RealmList<TagId>()

        entity.memberIdsList.forEach { userId ->
            memberIds.add(TagId(userId))
        }

        return com.bririnix.android.data.Group().apply {
            id = entity.groupId
            title = entity.name
            this.flags = flags
            this.photo = photo
            taskId = entity.lastActiveTime
            tagIds = memberIds
            // unreadCount is narrowed with toInt, so values outside the Int range lose their high
            // bits.
            memberCount = entity.unreadCount.toInt()
        }
    }

    private fun toGroupFlags(groupId: Long, groupModelFlags: Long): GroupFlags {
        val groupFlags = GroupFlag.values()

        // Each flag whose bit is set in the mask is collected. For example, a mask of 5 (binary
        // 101) yields ALL_ADMINS and HIDDEN, and bits above bit 3 are ignored.
        val flags = groupFlags.fold(EnumSet.noneOf(GroupFlag::class.java)) { acc, modelFlag ->
            if ((groupModelFlags and modelFlag.bit) > 0L) acc.add(modelFlag)
            acc
        }

        return GroupFlags().apply {
            this.id = groupId
            this.isAllAdmins = flags.contains(GroupFlag.ALL_ADMINS)
            this.isRole = flags.contains(GroupFlag.ROLE)
            this.hidden = flags.contains(GroupFlag.HIDDEN)
            this.teamShared = flags.contains(GroupFlag.TEAM_SHARED)
        }
    }

    enum class GroupFlag(val bit: Long) {
        ALL_ADMINS(1L shl 0),
        ROLE(1L shl 1),
        HIDDEN(1L shl 2),
        TEAM_SHARED(1L shl 3)
    }
}
