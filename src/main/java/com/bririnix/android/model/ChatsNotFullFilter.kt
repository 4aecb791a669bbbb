package com.bririnix.android.model

import com.bririnix.android.data.ChatsList
import g.b.h0.m

/**
 * Passes only lists with fewer than 100 chats: 99 passes, 100 fails.
 */
internal object ChatsNotFullFilter : m<ChatsList> {
    override fun test(t: ChatsList): Boolean = t.chats.size < 100
}
