/*
 * Singleton RxJava predicate that passes only chats whose isLoaded flag is true.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.reactivex.functions.Predicate

internal object LoadedChatObjectFilter : Predicate<Chat> {
	override fun test(chat: Chat): Boolean {
		return chat.isLoaded
	}
}
