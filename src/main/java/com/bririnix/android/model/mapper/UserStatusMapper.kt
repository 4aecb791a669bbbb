/*
 * Converts a wire UserStatus to the data-layer one. The status enum becomes a short label, seenAt
 * becomes a date when present, and the conversion time is recorded.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UserStatus
import com.bririnix.android.UserStatusType

object UserStatusMapper : Mapper<UserStatus, com.bririnix.android.data.UserStatus> {

    override fun convert(entity: UserStatus): com.bririnix.android.data.UserStatus {
        val timestamp = if (entity.hasSeenAt()) {
            val timestamp = entity.seenAt
            timestamp.toDate()
        } else {
            null
        }
        // lastUpdate is the device clock in milliseconds at the moment of conversion, and since
        // stays null when seenAt is absent.
        return com.bririnix.android.data.UserStatus(
            type = statusLabel(entity.type),
            since = timestamp,
            lastUpdate = System.currentTimeMillis()
        )
    }

    /**
     * Any type not listed here maps to "long ago" rather than failing.
     */
    private fun statusLabel(type: UserStatusType) = when (type) {
        UserStatusType.UserStatusOnline -> "online"
        UserStatusType.UserStatusOffline -> "offline"
        UserStatusType.UserStatusRecently -> "recently"
        UserStatusType.UserStatusLastWeek -> "week"
        UserStatusType.UserStatusLastMonth -> "month"
        else -> "long ago"
    }
}
