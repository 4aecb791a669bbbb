package com.bririnix.android.model.store

import com.bririnix.android.data.TempFileEvent
import io.realm.m3.a
import io.realm.v

/**
 * The list is read when the transaction runs, not when it is built.
 */
internal class DeleteTempFileEventsTransaction(private val uniqueIds: List<String>) : v.b {

    override fun a(realm: v) {
        realm.b(TempFileEvent::class.java).a("uniqueId", uniqueIds.toTypedArray()).f().e()
    }
}
