package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import io.realm.v

/**
 * Sets isSeen on every event the query returns; an empty result changes nothing.
 */
internal class MarkEventsSeenTransaction(private val peerUniqueId: String, private val eventId: Long) : v.b {
    override fun a(realm: v) {
        val events = realm.b(Event::class.java)
            .a("peer.uniquePeerId", peerUniqueId)
            .c("id", eventId)
            .f()

        events.forEach {
            it.isSeen = true
        }

        realm.a(events)
    }
}
