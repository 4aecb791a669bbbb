/*
 * Passes only chats whose unreadCount is greater than zero.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Chat
import io.reactivex.functions.Predicate

internal object UnreadChatFilter : Predicate<Chat> {
    override fun test(t: Chat): Boolean = t.unreadCount > 0
}
