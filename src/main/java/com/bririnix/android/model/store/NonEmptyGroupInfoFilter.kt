/*
 * Passes a group info result set only when it holds at least one object.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object NonEmptyGroupInfoFilter : Predicate<RealmResults<GroupInfo>> {
    override fun test(it: RealmResults<GroupInfo>): Boolean = !it.isEmpty()
}
