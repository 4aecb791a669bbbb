/*
 * Sets the draftApplyReady flag on the stored chat whose peer matches uniquePeerId, inside a Realm
 * transaction.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.Realm
import io.realm.kotlin.where

internal class ChatDraftTransaction(
    private val uniquePeerId: String,
    private val draftApplyReady: Boolean,
) : Realm.Transaction {

    override fun execute(realm: Realm) {

        val query = realm.where<Chat>()

        query.equalTo("peer.uniquePeerId", uniquePeerId)

        // When no chat matches, findFirst gives null and nothing is written.
        val chat = query.findFirst() as Chat?

        chat?.apply { this.draftApplyReady = this@ChatDraftTransaction.draftApplyReady }
    }
}
