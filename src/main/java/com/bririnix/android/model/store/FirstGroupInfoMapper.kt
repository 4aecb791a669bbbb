/*
 * Maps a group info result set to its first element; first() throws on an empty set.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.RealmResults
import io.reactivex.functions.Function

internal object FirstGroupInfoMapper : Function<RealmResults<GroupInfo>, GroupInfo> {
    override fun apply(it: RealmResults<GroupInfo>): GroupInfo = it.first()
}
