package com.bririnix.android.model.store

import com.bririnix.android.data.Group
import com.bririnix.android.data.Tag
import g.b.h0.k_2
import g.b.h0.m
import g.b.h_2
import io.realm.h0
import io.realm.m3.a
import io.realm.v

internal class TeamGroupsQuery(private val realm: v) :
    k_2<h0<Tag>, h_2<h0<Group>>> {

    /**
     * Only hubs with isTeam set contribute their defaultGroupId, so a list with no team hubs
     * yields an empty id array.
     */
    override fun apply(hubs: h0<Tag>): h_2<h0<Group>> = realm
        .b(Group::class.java)
        .a("id", hubs.filter { it.isTeam }.map { it.defaultGroupId }.toTypedArray())
        .g()
        .h()
        .a(LoadedGroupsFilter)

    private object LoadedGroupsFilter : m<h0<Group>> {
        override fun test(it: h0<Group>): Boolean = it.isLoaded && it.g()
    }
}
