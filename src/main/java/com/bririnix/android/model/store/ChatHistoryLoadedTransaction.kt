/*
 * Marks the given peer's chat as having its whole history loaded; a peer with no stored chat is
 * ignored.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Peer
import io.realm.Realm
import io.realm.kotlin.where

internal class ChatHistoryLoadedTransaction(private val peer: Peer) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where<Chat>().equalTo("peer.uniquePeerId", peer.uniquePeerId).findFirst().let {
            (it as Chat?)?.wholeHistoryIsLoaded = true
        }
    }
}
