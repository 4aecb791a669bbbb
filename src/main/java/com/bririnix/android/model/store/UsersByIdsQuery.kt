package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.h0
import io.realm.v
import g.b.h0.k_2
import g.b.h_2

internal class UsersByIdsQuery(private val ids: Array<Long>): k_2<v, h_2<h0<User>>> {
    override fun apply(realm: v): h_2<h0<User>> {
        val userQueryObject = realm.b(User::class.java)

        io.realm.m3.a.a(userQueryObject, "id", ids)
        // Only emissions with isLoaded true reach the caller; see LoadedUserFilter.
        userQueryObject.h("firstName")

        return userQueryObject.g()
            .h()
            .a(LoadedUserFilter)
    }
}
