/*
 * Turns a Realm query for users flagged as blocked into a Flowable that emits the result set again
 * as it changes.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.RealmResults
import io.realm.Realm
import io.reactivex.functions.Function
import io.reactivex.Flowable

internal object BlockedUsersQuery : Function<Realm, Flowable<RealmResults<User>>> {
    override fun apply(realm: Realm): Flowable<RealmResults<User>> {
        val userQueryObject = realm.where(User::class.java)

        userQueryObject.equalTo("flags.isBlocked", true)

        // Async results can emit before loading ends; the filter drops those emissions.
        return userQueryObject.findAllAsync()
            .asFlowable()
            .filter(LoadedBlockedUserFilter)
    }
}
