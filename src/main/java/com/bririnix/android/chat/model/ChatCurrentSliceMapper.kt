/*
 * Maps a Chat to its current MessageSlice for RxJava streams, and never returns null.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Chat
import com.bririnix.android.data.MessageSlice
import io.reactivex.functions.Function

internal class ChatCurrentSliceMapper private constructor() : Function<Chat, MessageSlice> {
    companion object {
        internal val instance = ChatCurrentSliceMapper()
    }

    override fun apply(chat: Chat): MessageSlice {
        // An invalid chat is not read at all; both an invalid chat and a missing slice yield a new
        // empty MessageSlice.
        val currentSlice: MessageSlice? =
                if (chat.isValid) chat.currentSlice else null
        return if (currentSlice != null) currentSlice else MessageSlice()
    }
}
