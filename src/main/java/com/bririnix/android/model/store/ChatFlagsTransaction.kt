/*
 * Replaces the flags of the chat that matches the update's peer with a managed copy of the
 * update's flags.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.UpdateChatFlags
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.kotlin.where

internal class ChatFlagsTransaction(private val update: UpdateChatFlags) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where<Chat>()
            .equalTo("peer.uniquePeerId", update.peer.uniquePeerId)
            .findFirst()
            .let {
                // If no chat matches, the flags are never copied into Realm.
                val chat = it as Chat?
                chat?.let {
                    // The chat gets the result of realm.copyToRealmOrUpdate(update.flags), not update.flags itself.
                    it.flags = realm.copyToRealmOrUpdate(update.flags, *emptyArray<ImportFlag>())
                    // Saves the chat again once its flags field points at the managed copy.
                    realm.insertOrUpdate(it)
                }
            }

    }
}
