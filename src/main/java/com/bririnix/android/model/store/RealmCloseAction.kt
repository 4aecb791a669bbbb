package com.bririnix.android.model.store

import io.realm.v

/**
 * Holds the instance so it can be closed later as a plain function.
 */
internal class RealmCloseAction(private val realm: v) : () -> Unit {
    override fun invoke() {
        realm.close()
    }
}
