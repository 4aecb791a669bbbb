/*
 * A transaction that deletes every object of every type in the Realm.
 */
package com.bririnix.android.model.store

import io.realm.Realm

object RealmClearer : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.deleteAll()
    }
}
