/*
 * Lets chat results through only once the Realm query behind them has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.RealmResults
import io.reactivex.functions.Predicate

object ChatListLoadedFilter : Predicate<RealmResults<Chat>> {
    override fun test(it: RealmResults<Chat>): Boolean = it.isLoaded
}
