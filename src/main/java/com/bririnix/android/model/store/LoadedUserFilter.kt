/*
 * Lets a user result set through only when its async query has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object LoadedUserFilter : Predicate<RealmResults<User>> {
    override fun test(it: RealmResults<User>): Boolean = it.isLoaded
}
