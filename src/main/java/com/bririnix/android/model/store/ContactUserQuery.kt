package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import io.reactivex.functions.Function

object ContactUserQuery : Function<Realm, Flowable<RealmResults<User>>> {
    override fun apply(realm: Realm): Flowable<RealmResults<User>> {
        val query = realm.where(User::class.java)
        // Both flags must be true, so only verified contacts match.
        query.equalTo("flags.isContact", true)
        query.equalTo("flags.isVerified", true)
        // Keeps one row per user id, so two contacts both named "Ann" both show.
        query.distinct("id")
        return query.findAllAsync().asFlowable().filter(ContactUserLoadedFilter)
    }
}
