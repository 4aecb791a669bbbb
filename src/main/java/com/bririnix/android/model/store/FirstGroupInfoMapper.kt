package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.h0
import g.b.h0.k_2

internal object FirstGroupInfoMapper : k_2<h0<GroupInfo>, GroupInfo> {
    /**
     * Has no emptiness check of its own; it relies on NonEmptyGroupInfoFilter running first.
     */
    override fun apply(it: h0<GroupInfo>): GroupInfo = it.f()
}
