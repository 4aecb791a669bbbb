/*
 * Turns a Realm into a stream of the shared-files count of the first chat whose peer matches the
 * given id and type. Nothing is emitted until the asynchronous lookup has loaded, and any error
 * yields 0.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Flowable
import io.realm.Realm

internal class ChatFlowQuery(private val peerId: Long, private val peerType: String) :
    Function<Realm, Flowable<Int>> {

    /**
     * findFirstAsync returns a not-yet-loaded placeholder at once, so the loaded filter holds back
     * emissions until Realm fills it in; onErrorReturn emits 0 and then completes the stream.
     */
    override fun apply(realm: Realm): Flowable<Int> = (realm
        .where(Chat::class.java)
        .equalTo("peer.peerId", peerId)
        .equalTo("peer.type", peerType)
        .findFirstAsync() as Chat)
        .asFlowable<Chat>()
        .filter(LoadedChatFilter)
        .map(SharedFilesCountMapper)
        .onErrorReturn(ErrorCountMapper)

    private object LoadedChatFilter : Predicate<Chat> {
        override fun test(it: Chat): Boolean = it.isLoaded
    }

    private object SharedFilesCountMapper : Function<Chat, Int> {
        override fun apply(it: Chat): Int = it.sharedFilesCount
    }

    private object ErrorCountMapper : Function<Throwable, Int> {
        override fun apply(it: Throwable): Int = 0
    }
}
