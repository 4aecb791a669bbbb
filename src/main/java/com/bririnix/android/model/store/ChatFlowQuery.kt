package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import g.b.h0.k_2
import g.b.h0.m
import g.b.h_2
import io.realm.v

/**
 * Counts the shared files of the chat whose peer matches both peerId and peerType.
 */
internal class ChatFlowQuery(private val peerId: Long, private val peerType: String) :
    k_2<v, h_2<Int>> {

    override fun apply(realm: v): h_2<Int> = (realm
        .b(Chat::class.java)
        .a("peer.peerId", peerId)
        .a("peer.type", peerType)
        .i() as Chat)
        .asFlowable<Chat>()
        .a(LoadedChatFilter)
        .l(SharedFilesCountMapper)
        .n(ErrorCountMapper)

    private object LoadedChatFilter : m<Chat> {
        override fun test(it: Chat): Boolean = it.isLoaded
    }

    private object SharedFilesCountMapper : k_2<Chat, Int> {
        override fun apply(it: Chat): Int = it.sharedFilesCount
    }

    /**
     * Maps every throwable to 0, whatever its type.
     */
    private object ErrorCountMapper : k_2<Throwable, Int> {
        override fun apply(it: Throwable): Int = 0
    }
}
