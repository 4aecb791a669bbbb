/*
 * When enabled, drops chats whose user is flagged deleted; chats with no user are kept.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Chat
import io.reactivex.functions.Function

internal class HideDeletedMapper(private val hideDeleted: Boolean) : Function<List<Chat>, List<Chat>> {
    override fun apply(chats: List<Chat>) = if (hideDeleted) chats.filter { it.user?.isDeleted != true } else chats
}
