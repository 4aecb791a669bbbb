/*
 * Passes chat results only after loading completes; TaskChatQuery filters its stream with it.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.RealmResults
import io.reactivex.functions.Predicate

object ChatLoadedFilterForTask : Predicate<RealmResults<Chat>> {
    override fun test(it: RealmResults<Chat>): Boolean = it.isLoaded
}
