package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.h0
import g.b.h0.m

internal object LoadedUserFilter : m<h0<User>> {
    /**
     * User results whose isLoaded is false are dropped; all others pass unchanged.
     */
    override fun test(it: h0<User>): Boolean = it.isLoaded
}
