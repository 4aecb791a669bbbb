/*
 * A transaction that inserts, or updates, every model in the list within one write.
 */
package com.bririnix.android.model.store

import io.realm.Realm
import io.realm.RealmModel

class ListCopier(private val list: List<RealmModel>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(list)
    }
}
