/*
 * Persisted inclusive range of event ids, where each new instance gets a random UUID as its
 * primary key.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class MessageSlice(fromId: Long = Event.INVALID_EVENT_ID, toId: Long = Event.INVALID_EVENT_ID) : RealmObject() {

    @PrimaryKey
    var id: String
    var fromId: Long
    var toId: Long

    init {
        this.fromId = fromId
        this.toId = toId
        this.id = UUID.randomUUID().toString()
    }

    constructor(event: Event) : this(event, event)
    constructor(eventFrom: Event, eventTo: Event) : this(eventFrom.id, eventTo.id)

    /**
     * Moves toId to the event and lowers fromId if the new end falls below it, so a slice 10..20
     * given an event with id 5 becomes 5..5.
     */
    fun setTo(event: Event) {
        this.toId = event.id
        this.fromId = Math.min(fromId, toId)
    }

    fun contains(eventId: Long): Boolean = fromId <= eventId && toId >= eventId

    override fun toString(): String {
        return "MessageSlice(fromId=$fromId, toId=$toId)"
    }
}
