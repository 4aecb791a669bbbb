/*
 * Adapts a Kotlin function into a Realm.Transaction and discards the function's return value.
 */
package com.bririnix.android.model.store

import io.realm.Realm

internal class RealmTransactionRunner(private val function: (Realm) -> Any?) : Realm.Transaction {
    override fun execute(realm: Realm) {
        function(realm)
    }
}
