/*
 * Converts a chats-list reply into a ChatsList by passing every element of each of its five lists
 * through protoMapper and casting to the expected type, keeping order.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespChatsList
import com.bririnix.android.data.Chat
import com.bririnix.android.data.ChatsList
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.User

class ChatsListMapper(private val protoMapper: ProtoMapper) : Mapper<RespChatsList, ChatsList> {
    override fun convert(x: RespChatsList): ChatsList {
        // Tags take two steps: each is mapped to a RemoteHub, then turned into a Tag by toTag.
        return ChatsList(
                chats = x.chatsList.map { protoMapper.map(it) as Chat },
                events = x.eventsList.map { protoMapper.map(it) as Event },
                users = x.usersList.map { protoMapper.map(it) as User },
                groups = x.groupsList.map { protoMapper.map(it) as Group },
                tags = x.tagsList.map { protoMapper.map(it) as RemoteHub }.map { it.toTag() }
        )
    }
}
