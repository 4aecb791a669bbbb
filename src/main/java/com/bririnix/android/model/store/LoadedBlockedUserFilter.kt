/*
 * Passes a user result set only once its async query has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object LoadedBlockedUserFilter : Predicate<RealmResults<User>> {
    override fun test(it: RealmResults<User>): Boolean = it.isLoaded
}
