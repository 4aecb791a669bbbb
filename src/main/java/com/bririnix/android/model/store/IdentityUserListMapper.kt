/*
 * Mapper that hands back the very RealmResults it receives, unchanged, so a stream stage can pass
 * user query results through as they are.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.reactivex.functions.Function
import io.realm.RealmResults

internal object IdentityUserListMapper : Function<RealmResults<User>, RealmResults<User>> {
    override fun apply(results: RealmResults<User>): RealmResults<User> = results.let { passThrough(it) }
    private fun passThrough(it: RealmResults<User>): RealmResults<User> = it
}
