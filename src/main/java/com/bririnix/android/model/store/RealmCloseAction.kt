/*
 * Callback that closes the Realm instance it was built with when invoked.
 */
package com.bririnix.android.model.store

import io.realm.Realm

internal class RealmCloseAction(private val realm: Realm) : () -> Unit {
    override fun invoke() {
        realm.close()
    }
}
