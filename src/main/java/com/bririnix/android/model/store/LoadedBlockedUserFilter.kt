package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.h0
import g.b.h0.m

internal object LoadedBlockedUserFilter : m<h0<User>> {
    /**
     * Same isLoaded check as LoadedUserFilter; used by BlockedUsersQuery.
     */
    override fun test(it: h0<User>): Boolean = it.isLoaded
}
