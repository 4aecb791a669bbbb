/*
 * Passes a ChatsList only while it holds fewer than 100 chats, so a list of 100 or more fails.
 */
package com.bririnix.android.model

import com.bririnix.android.data.ChatsList
import io.reactivex.functions.Predicate

internal object ChatsNotFullFilter : Predicate<ChatsList> {
    override fun test(t: ChatsList): Boolean = t.chats.size < 100
}
