/*
 * Streams chats whose task.id equals 0, sorted by id in ascending order, from a live async query.
 * Emissions are held back until the query finishes loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.reactivex.functions.Function

object TaskChatQuery : Function<Realm, Flowable<RealmResults<Chat>>> {
    override fun apply(realm: Realm): Flowable<RealmResults<Chat>> {
        val query = realm.where(Chat::class.java)
        query.sort("id", Sort.ASCENDING)
        query.equalTo("task.id", 0L)
        val chatsRO = query.findAllAsync()
        return chatsRO.asFlowable().filter(ChatLoadedFilterForTask)
    }
}
