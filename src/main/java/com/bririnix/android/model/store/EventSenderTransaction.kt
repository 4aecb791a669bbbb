/*
 * Stores the sender and links the stored copy to the event with the given uniqueId.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import com.bririnix.android.data.User
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.kotlin.where

internal class EventSenderTransaction(private val sender: User, private val uniqueId: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // The result of realm.copyToRealmOrUpdate, not sender itself, is assigned to the event.
        val managedSender = realm.copyToRealmOrUpdate(sender, *emptyArray<ImportFlag>())
        // If no event has that uniqueId, the sender is still written, but nothing links to it.
        realm.where<Event>().equalTo("uniqueId", uniqueId).findFirst().let {
            (it as Event?)?.sender = managedSender
        }
    }
}
