/*
 * Streams the group info with the given id as a Flowable of single objects.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.Realm
import io.reactivex.functions.Function
import io.reactivex.Flowable

internal class GroupInfoByIdQuery(private val groupId: Long): Function<Realm, Flowable<GroupInfo>> {
    override fun apply(realm: Realm): Flowable<GroupInfo> {
        val groupInfoQueryObject = realm.where(GroupInfo::class.java)

        groupInfoQueryObject.equalTo("id", groupId)

        // The loaded and non-empty checks must run before FirstGroupInfoMapper, whose first()
        // throws on an empty result.
        return groupInfoQueryObject.findAllAsync()
            .asFlowable()
            .filter(LoadedGroupInfoFilter)
            .filter(NonEmptyGroupInfoFilter)
            .map(FirstGroupInfoMapper)
    }
}
