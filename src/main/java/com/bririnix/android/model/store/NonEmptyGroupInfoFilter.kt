package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo

import io.realm.h0
import g.b.h0.m

internal object NonEmptyGroupInfoFilter : m<h0<GroupInfo>> {
    /**
     * An empty result is dropped, so no GroupInfo is emitted for it.
     */
    override fun test(it: h0<GroupInfo>): Boolean = !it.isEmpty()
}
