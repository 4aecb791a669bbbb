package com.bririnix.android.model.store

import com.bririnix.android.data.User

import io.realm.Realm
import io.realm.kotlin.oneOf

internal class UsersContactFlagClearer(private val ids: Array<Long>): Realm.Transaction {
    override fun execute(realm: Realm) {
        val userQueryObject = realm.where(User::class.java)

        userQueryObject.oneOf("id", ids)

        val users = userQueryObject.findAll()

        // Every matched user is changed first, then a single realm.insertOrUpdate call receives the whole
        // result.
        users.forEach {
            it.flags.isContact = false
        }

        realm.insertOrUpdate(users)
    }
}
