package com.bririnix.android.model.store

import io.realm.v

internal object RealmRefresher2 : v.b {
    override fun a(realm: v) {
        // Holds no state, so one shared object serves every call.
        realm.w()
    }
}
