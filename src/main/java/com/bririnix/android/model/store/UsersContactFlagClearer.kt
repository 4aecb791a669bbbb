package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.v

internal class UsersContactFlagClearer(private val ids: Array<Long>): v.b {
    override fun a(realm: v) {
        val userQueryObject = realm.b(User::class.java)

        io.realm.m3.a.a(userQueryObject, "id", ids)

        val users = userQueryObject.f()

        // Every matched user is changed first, then a single realm.a call receives the whole
        // result.
        users.forEach {
            it.flags.contact = false
        }

        realm.a(users)
    }
}
