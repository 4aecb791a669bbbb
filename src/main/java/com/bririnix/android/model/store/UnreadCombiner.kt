/*
 * Reduces a tag's tasks and chats to two booleans.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Task
import io.reactivex.functions.BiFunction

internal object UnreadCombiner : BiFunction<List<Task>, List<Chat>, HubActivityState> {
    override fun apply(tasks: List<Task>, chats: List<Chat>): HubActivityState {

        // A task counts when it has no chat or its chat's unread count is non-zero. For example, a
        // chat with 0 unread gives false, and a null chat gives true.
        val hasTasks = tasks.any {
            it.chat == null || (it.chat?.unreadCount ?: 0) != 0
        }

        val hasChats = chats.any { (it.unreadCount) != 0 }

        return HubActivityState(hasTasks, hasChats)
    }
}
