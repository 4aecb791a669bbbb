/*
 * Realm transaction that sets the state of the event with the given uniqueId.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import io.realm.Realm

internal class SetEventStateTransaction(private val uniqueId: String, private val state: Event.EventState) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val event =
            realm.where(Event::class.java).equalTo("uniqueId", uniqueId).findFirst()

        // If no event matches, nothing is written; the qualified this picks the constructor's
        // state, since a plain state would name the event's own field.
        event?.apply {
            this.state = this@SetEventStateTransaction.state
            realm.insertOrUpdate(event)
        }
    }
}
