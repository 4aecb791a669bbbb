/*
 * Realm transaction that marks as seen every event of one peer whose id is at most the given
 * eventId.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import io.realm.Realm

internal class MarkEventsSeenTransaction(private val peerUniqueId: String, private val eventId: Long) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // The peer is matched by its uniquePeerId string and ids are compared numerically, so
        // eventId 10 marks events 1 through 10 and leaves 11 unseen.
        val events = realm.where(Event::class.java)
            .equalTo("peer.uniquePeerId", peerUniqueId)
            .lessThanOrEqualTo("id", eventId)
            .findAll()

        events.forEach {
            it.isSeen = true
        }

        realm.insertOrUpdate(events)
    }
}
