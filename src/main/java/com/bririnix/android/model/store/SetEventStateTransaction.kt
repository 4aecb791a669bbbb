package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import io.realm.v

internal class SetEventStateTransaction(private val uniqueId: String, private val state: Event.EventState) : v.b {

    override fun a(realm: v) {
        val event =
            realm.b(Event::class.java).a("uniqueId", uniqueId).h()

        // An unknown uniqueId leaves the store unchanged.
        event?.apply {
            // The qualified this takes the transaction's state, not the event's own field.
            this.state = this@SetEventStateTransaction.state
            realm.b(event)
        }
    }
}
