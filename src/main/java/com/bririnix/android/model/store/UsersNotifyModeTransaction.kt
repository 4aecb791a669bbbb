/*
 * Upserts the given users while keeping each one's locally stored notify mode.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.realm.Realm
import io.realm.kotlin.where

internal class UsersNotifyModeTransaction(private val users: List<User>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        users.forEach { user ->

            val localUser = realm.where<User>().equalTo("id", user.id).findFirst() as User?

            localUser?.apply {
                // Inside apply, notifyMode belongs to the stored user and is copied onto the
                // incoming user. Users not yet stored keep their own mode.
                user.notifyMode = notifyMode
            }

            realm.insertOrUpdate(user)
        }
    }
}
