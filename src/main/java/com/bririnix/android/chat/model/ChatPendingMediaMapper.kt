/*
 * Maps a Chat to its list of pending Media for RxJava streams, and never returns null.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Media
import io.reactivex.functions.Function

internal class ChatPendingMediaMapper private constructor() : Function<Chat, List<Media>> {
    companion object {
        internal val instance = ChatPendingMediaMapper()
    }

    override fun apply(chat: Chat): List<Media> {
        // An invalid chat is not read at all; both an invalid chat and a missing list yield an
        // empty read-only list.
        val pendingMedia: MutableList<Media>? =
                if (chat.isValid) chat.pendingMedia else null
        return if (pendingMedia != null) pendingMedia else listOf()
    }
}
