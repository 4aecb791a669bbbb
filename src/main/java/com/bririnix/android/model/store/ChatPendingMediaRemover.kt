package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Media

import io.realm.v

internal class ChatPendingMediaRemover(private val peerId: String, private val media: Media): v.b {
    override fun a(realm: v) {
        val chatQueryObject = realm.b(Chat::class.java)
        // Matches on peer.uniquePeerId, not peerId; a missing chat or a null pendingMedia is a
        // no-op.
        chatQueryObject.a("peer.uniquePeerId", peerId)

        val chat = chatQueryObject.h() as Chat?
        chat?.pendingMedia?.remove(media)
    }
}
