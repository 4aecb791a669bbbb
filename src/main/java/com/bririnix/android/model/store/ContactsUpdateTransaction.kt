/*
 * Applies a contacts delta: added and changed users are upserted, and deleted ids only lose their
 * contact flag.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.User
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where

internal class ContactsUpdateTransaction(private val contacts: UpdateContacts) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val added = contacts.added
        val changed = contacts.changed
        val deleted = contacts.deleted
        realm.insertOrUpdate(added)
        realm.insertOrUpdate(changed)
        // Deleted users stay in the store with flags.isContact cleared. An empty deleted list
        // skips the query.
        if (deleted.isNotEmpty()) {
            realm.where<User>().oneOf("id", deleted.toTypedArray()).findAll().forEach {
                it.flags.isContact = false
            }
        }
    }
}
