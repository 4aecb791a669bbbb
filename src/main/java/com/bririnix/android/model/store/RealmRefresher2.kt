package com.bririnix.android.model.store

import io.realm.Realm

internal object RealmRefresher2 : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Holds no state, so one shared object serves every call.
        // A write transaction already works on the latest version.
        if (!realm.isInTransaction) realm.refresh()
    }
}
