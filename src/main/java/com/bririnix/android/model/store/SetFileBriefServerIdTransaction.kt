/*
 * Realm transaction that sets serverId on the file brief with the given local id, doing nothing if
 * it is absent; the change is made directly on the managed object.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.FileBrief
import io.realm.Realm

internal class SetFileBriefServerIdTransaction(private val fileBriefId: Long, private val serverId: Long) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val fileBrief = realm.where(FileBrief::class.java).equalTo("id", fileBriefId).findFirst() ?: return
        fileBrief.serverId = serverId
    }
}
