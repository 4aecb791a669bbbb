/*
 * Wraps one search hit that is a chat, user or event; each lazy property takes its value from the
 * first non-null source, chat first.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Peer
import com.bririnix.android.data.User

data class SearchViewData(
    val chat: Chat? = null,
    val user: User? = null,
    val event: Chat? = null) {

	val filterProp: String by lazy(LazyThreadSafetyMode.NONE) { chat?.fullName ?: user?.queryName ?: event?.fullName ?: "No Title" }
	/**
	 * Throws if chat, user and event are all null, or the event has no peer.
	 */
	val peer by lazy(LazyThreadSafetyMode.NONE) { chat?.peer ?: user?.let { Peer.createPeer(user.id, "user") } ?: event!!.peer!! }
	val tagIdsArray by lazy(LazyThreadSafetyMode.NONE) { chat?.tagIdsArray ?: user?.tagIdsArray ?: event?.tagIdsArray ?: emptyArray<Long>() }
}
