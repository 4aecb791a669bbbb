package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.v

internal class UserBlockedUpdater(private val userId: Long, private val blocked: Boolean): v.b {
    override fun a(realm: v) {
        val userQueryObject = realm.b(User::class.java)
        userQueryObject.a("id", userId)

        val user = userQueryObject.h() as User?

        user?.blocked = blocked
    }
}
