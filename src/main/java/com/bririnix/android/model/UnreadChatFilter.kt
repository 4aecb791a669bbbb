package com.bririnix.android.model

import com.bririnix.android.data.Chat
import g.b.h0.m

/**
 * Only a positive unreadCount passes; zero is rejected.
 */
internal object UnreadChatFilter : m<Chat> {
    override fun test(t: Chat): Boolean = t.unreadCount > 0
}
