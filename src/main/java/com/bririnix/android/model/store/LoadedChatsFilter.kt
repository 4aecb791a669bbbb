package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.RealmResults
import io.reactivex.functions.Predicate

/**
 * Passes chat results only once loaded and while the Realm is still open.
 */
object LoadedChatsFilter : Predicate<RealmResults<Chat>> {
    /**
     * Requires both isLoaded and isValid to be true.
     */
    override fun test(it: RealmResults<Chat>): Boolean = it.isLoaded && it.isValid
}
