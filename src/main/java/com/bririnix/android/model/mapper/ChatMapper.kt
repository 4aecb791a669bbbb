/*
 * Turns a server Chat into the app's data Chat: peer and draft go through the shared protoMapper,
 * simple fields are copied with small adjustments, and the raw flag bits are decoded by
 * buildFlags.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Chat
import com.bririnix.android.data.ChatFlags
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Peer
import java.util.EnumSet

class ChatMapper(private val protoMapper: ProtoMapper) : Mapper<Chat, com.bririnix.android.data.Chat> {

    override fun convert(x: Chat): com.bririnix.android.data.Chat {
        val peer = protoMapper.map(x.peer) as Peer
        // A userId of 0 becomes -1.
        val userId = if (x.userId == 0L) -1L else x.userId
        val date = x.date
        val unreadCount = x.unreadCount.toInt()
        // Without a draft the result holds null.
        val draft: MessageDraft? = if (x.hasDraft()) protoMapper.map(x.draft) as MessageDraft else null
        val notifyMode = x.notifyMode.toNotifyMode()
        val flags = buildFlags(x.flags, peer)
        return com.bririnix.android.data.Chat(peer, userId, date, unreadCount, draft, notifyMode, flags)
    }

    companion object {
        /** Builds [ChatFlags] from the raw flag bits of a chat */
        fun buildFlags(m: Long, peer: Peer): ChatFlags {
            val bits = EnumSet.noneOf(ChatFlag::class.java)
            // Each flag whose bit is set is kept; for example m = 0x02 yields ARCHIVED only, so
            // archived is true.
            ChatFlag.values().forEach { if (m and it.bit > 0) bits.add(it) }
            return ChatFlags(archived = bits.contains(ChatFlag.ARCHIVED),
                    id = peer.uniquePeerId)
        }
    }

    private enum class ChatFlag(val bit: Long) {
        PINNED(0x01), ARCHIVED(0x02)
    }
}
