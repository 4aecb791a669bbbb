/*
 * A transaction that finds the user whose id equals the status id, stamps the status with the
 * current time, and stores it as that user's status. The stamp is set before copyToRealmOrUpdate,
 * so the stored row carries it. If no user matches, the status is neither stamped nor saved.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import com.bririnix.android.data.UserStatus
import io.realm.Realm

class UserStatusSaver(private val status: UserStatus) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(User::class.java)
                .equalTo("id", status.id)
                .findFirst()
                ?.apply {
                    this@UserStatusSaver.status.lastUpdate = System.currentTimeMillis()
                    this.status = realm.copyToRealmOrUpdate(this@UserStatusSaver.status)
                }
    }
}
