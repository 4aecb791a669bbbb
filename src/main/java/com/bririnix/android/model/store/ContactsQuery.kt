/*
 * Streams the verified contacts that have chats, sorted by first name, and emits again whenever
 * the matching users change.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal object ContactsQuery : Function<Realm, Flowable<RealmResults<User>>> {
    override fun apply(it: Realm): Flowable<RealmResults<User>> {
        return it.where<User>()
            .equalTo("flags.isContact", true)
            .equalTo("flags.isVerified", true)
            .isNotNull("chats")
            .sort("firstName")
            .findAllAsync()
            .asFlowable()
            .filter(UserLoadedFilter)
    }
}
