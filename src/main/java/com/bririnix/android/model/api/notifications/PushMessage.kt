/*
 * Holds one decoded push; a zero user id makes peer id and type refer to the group.
 */
package com.bririnix.android.model.api.notifications

data class PushMessage(
    val userId: Long,
    val groupId: Long,
    val text: String,
    val badge: Int,
    val sound: String,
    val isSilent: Boolean
) {
    val peerId: Long get() =
        if (userId == 0L) groupId else userId

    val peerType: String get() =
        if (userId == 0L) "group" else "user"
}
