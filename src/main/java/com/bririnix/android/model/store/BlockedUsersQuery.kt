package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.h0
import io.realm.v
import g.b.h0.k_2
import g.b.h_2

internal object BlockedUsersQuery : k_2<v, h_2<h0<User>>> {
    override fun apply(realm: v): h_2<h0<User>> {
        val userQueryObject = realm.b(User::class.java)

        // Matches on the string path flags.isBlocked, while UserBlockedUpdater writes the blocked
        // property.
        userQueryObject.a("flags.isBlocked", true)

        return userQueryObject.g()
            .h()
            .a(LoadedBlockedUserFilter)
    }
}
