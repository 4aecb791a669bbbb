/*
 * Holds back chat results until their Realm query reports isLoaded, then passes every emission.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.RealmResults
import io.reactivex.functions.Predicate

object ChatLoadedFilter : Predicate<RealmResults<Chat>> {
    override fun test(it: RealmResults<Chat>): Boolean = it.isLoaded
}
