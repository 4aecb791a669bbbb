/*
 * Passes a group info result set only after its async query has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object LoadedGroupInfoFilter : Predicate<RealmResults<GroupInfo>> {
    override fun test(it: RealmResults<GroupInfo>): Boolean = it.isLoaded
}
