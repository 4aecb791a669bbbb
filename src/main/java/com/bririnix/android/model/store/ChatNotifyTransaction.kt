/*
 * Mutes or unmutes one peer by writing the same notify mode to its chat and to its user or group
 * record, and stores the archived state on the chat.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.User
import io.realm.Realm
import io.realm.kotlin.where

internal class ChatNotifyTransaction(
    private val archived: Boolean,
    private val peerType: String,
    private val peerId: Long,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // Archiving silences notifications: archived true gives NOTIFY_NONE, and false gives
        // NOTIFY_ALL.
        val notifyMode =
            if (archived) NotifyMode.NOTIFY_NONE else NotifyMode.NOTIFY_ALL
        realm.where<Chat>()
            .equalTo("peer.uniquePeerId", Peer.generateUniqueId(peerType, peerId))
            .findFirst().let {
                val chat = it as Chat?
                chat?.apply {
                    this.notifyMode = notifyMode
                    this.archived = this@ChatNotifyTransaction.archived
                    realm.insertOrUpdate(this)
                }
            }

        // Any peerType other than "user" is looked up as a GroupInfo with the same id. A missing
        // chat, user or group is skipped without affecting the other writes.
        if (peerType == "user") realm.where<User>().equalTo("id", peerId).findFirst().let {
            val user = it as User?
            user?.let {
                it.notifyMode = notifyMode
                realm.insertOrUpdate(it)
            }
        }
        else realm.where<GroupInfo>().equalTo("id", peerId).findFirst().let {
            val group = it as GroupInfo?
            group?.let {
                it.notifyMode = notifyMode
                realm.insertOrUpdate(it)
            }
        }

    }
}
