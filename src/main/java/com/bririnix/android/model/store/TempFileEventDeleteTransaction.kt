package com.bririnix.android.model.store

import com.bririnix.android.data.TempFileEvent
import io.realm.Realm

internal class TempFileEventDeleteTransaction(private val event: TempFileEvent) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // The given event is passed straight to realm.insertOrUpdate, with no lookup.
        realm.insertOrUpdate(event)
    }
}
