/*
 * Lets user results through only after their Realm query has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.realm.RealmResults
import io.reactivex.functions.Predicate

object UserLoadedFilter : Predicate<RealmResults<User>> {
    override fun test(it: RealmResults<User>): Boolean = it.isLoaded
}
