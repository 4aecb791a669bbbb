/*
 * Write transaction that removes one media item from the pending media of the chat matched by its
 * peer's unique id.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Media

import io.realm.Realm

internal class ChatPendingMediaRemover(private val peerId: String, private val media: Media): Realm.Transaction {
    override fun execute(realm: Realm) {
        val chatQueryObject = realm.where(Chat::class.java)
        chatQueryObject.equalTo("peer.uniquePeerId", peerId)

        // With no matching chat or no pending list, nothing changes.
        val chat = chatQueryObject.findFirst() as Chat?
        chat?.pendingMedia?.remove(media)
    }
}
