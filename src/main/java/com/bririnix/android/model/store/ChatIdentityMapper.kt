/*
 * Returns the chat results it receives unchanged, as an RxJava mapping function.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.realm.RealmResults
import io.reactivex.functions.Function

object ChatIdentityMapper : Function<RealmResults<Chat>, RealmResults<Chat>> {
    override fun apply(it: RealmResults<Chat>) = it
}
