/*
 * Lets through only chat RealmResults that have finished loading, for filtering asynchronous query
 * streams.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object ChatLoadedPredicate : Predicate<RealmResults<Chat>> {
    override fun test(t: RealmResults<Chat>) = t.isLoaded
}
