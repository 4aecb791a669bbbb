/*
 * A Realm transaction that appends the given media to the pendingMedia list of the first chat
 * whose peer has the matching uniquePeerId. If no chat matches, nothing is written.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Media
import io.realm.Realm

class ChatPendingMediaAdder(private val peerUniqueId: String, private val media: Media) :
        Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.where(Chat::class.java)
                .equalTo("peer.uniquePeerId", peerUniqueId)
                .findFirst()
                ?.pendingMedia
                ?.add(media)
    }
}
