/*
 * A Realm transaction that sets sharedFilesCount on the first chat whose peer matches both peerId
 * and type. The two equalTo conditions must both hold, and if no chat matches, the count is
 * dropped.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.Realm

class ChatSharedFilesCountUpdater(private val peerId: Long, private val type: String,
                                  private val count: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val chatQuery = realm.where(Chat::class.java)
        chatQuery.equalTo("peer.peerId", peerId)
        chatQuery.equalTo("peer.type", type)
        chatQuery.findFirst()?.sharedFilesCount = count
    }
}
