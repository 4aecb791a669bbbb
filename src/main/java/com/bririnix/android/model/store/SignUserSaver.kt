/*
 * A transaction that stores the sign's user. If the user is null, !! makes execute throw.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Sign
import io.realm.Realm

class SignUserSaver(private val sign: Sign) : Realm.Transaction{
    override fun execute(realm: Realm) {
        val user = sign.user!!
        realm.insertOrUpdate(user)
    }
}
