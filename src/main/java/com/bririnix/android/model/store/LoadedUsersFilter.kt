package com.bririnix.android.model.store

import com.bririnix.android.data.User
import g.b.h0.m
import io.realm.h0

/**
 * Passes results only once isLoaded is true.
 */
internal object LoadedUsersFilter : m<h0<User>> {
    override fun test(it: h0<User>): Boolean = it.isLoaded
}
