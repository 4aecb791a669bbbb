/*
 * Lets user query results through only once Realm has finished loading them; unlike some sibling
 * filters, it does not check validity.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.reactivex.functions.Predicate
import io.realm.RealmResults

internal object LoadedUsersFilter : Predicate<RealmResults<User>> {
    override fun test(it: RealmResults<User>): Boolean = it.isLoaded
}
