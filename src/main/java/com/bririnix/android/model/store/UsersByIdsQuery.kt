/*
 * Streams the users whose ids appear in the given array, sorted by first name, as a Flowable of
 * result sets that passes an emission only once the async query has loaded.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.RealmResults
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.reactivex.functions.Function
import io.reactivex.Flowable

internal class UsersByIdsQuery(private val ids: Array<Long>): Function<Realm, Flowable<RealmResults<User>>> {
    override fun apply(realm: Realm): Flowable<RealmResults<User>> {
        val userQueryObject = realm.where(User::class.java)

        userQueryObject.oneOf("id", ids)
        userQueryObject.sort("firstName")

        return userQueryObject.findAllAsync()
            .asFlowable()
            .filter(LoadedUserFilter)
    }
}
