/*
 * Realm transaction that writes an empty group with the given id, overwriting any stored group
 * with the same key.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Group
import io.realm.Realm

internal class CreateEmptyGroupTransaction(private val groupId: Long) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(Group.createEmptyGroup(groupId))
    }
}
