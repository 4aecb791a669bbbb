package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.v
import g.b.h0.k_2
import g.b.h_2

internal class GroupInfoByIdQuery(private val groupId: Long): k_2<v, h_2<GroupInfo>> {
    override fun apply(realm: v): h_2<GroupInfo> {
        val groupInfoQueryObject = realm.b(GroupInfo::class.java)

        groupInfoQueryObject.a("id", groupId)

        // Empty results are dropped before FirstGroupInfoMapper, so the mapper only ever sees
        // non-empty input.
        return groupInfoQueryObject.g()
            .h()
            .a(LoadedGroupInfoFilter)
            .a(NonEmptyGroupInfoFilter)
            .l(FirstGroupInfoMapper)
    }
}
