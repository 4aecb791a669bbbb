package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.h0
import g.b.h0.m

internal object LoadedGroupInfoFilter : m<h0<GroupInfo>> {
    /**
     * Runs first in GroupInfoByIdQuery, so unloaded results are dropped before the emptiness
     * check.
     */
    override fun test(it: h0<GroupInfo>): Boolean = it.isLoaded
}
