/*
 * Realm transaction that deletes every temp file event whose uniqueId is in the given list; ids
 * that match no stored event are simply ignored.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.TempFileEvent
import io.realm.Realm
import io.realm.kotlin.oneOf

internal class DeleteTempFileEventsTransaction(private val uniqueIds: List<String>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.where(TempFileEvent::class.java).oneOf("uniqueId", uniqueIds.toTypedArray()).findAll().deleteAllFromRealm()
    }
}
