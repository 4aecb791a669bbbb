/*
 * Maps a managed user to a detached copy through the given Realm, as a
 * java.util.function.Function.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.realm.Realm
import java.util.function.Function

class UserDetacher(private val realm: Realm) : Function<User, User> {

    override fun apply(user: User) = detach(user)

    private fun detach(user: User): User {
        return realm.copyFromRealm(user)
    }
}
