/*
 * Write transaction that sets or clears the blocked state of the user with the given id; an
 * unknown id writes nothing.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.Realm

internal class UserBlockedUpdater(private val userId: Long, private val blocked: Boolean): Realm.Transaction {
    override fun execute(realm: Realm) {
        val userQueryObject = realm.where(User::class.java)
        userQueryObject.equalTo("id", userId)

        val user = userQueryObject.findFirst() as User?

        user?.isBlocked = blocked
    }
}
