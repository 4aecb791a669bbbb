/*
 * Realm-stored copy of an event's fields, built from an Event through fromEvent. Every constructor
 * parameter has a default, so Realm can create empty instances and fill them in.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import java.util.Date

open class TempFileEvent(

    var uniqueId: String? = null,

    var id: Long = 0L,

    var peer: Peer? = null,

    var sentAt: Date? = null,

    var randomId: Long = 0L,

    var sender: User? = null,

    var text: String = "",

    var media: Media? = null

    ) : RealmObject() {

    companion object {
        /**
         * Maps all eight fields one to one, so a field added to either class needs a line here.
         */
        fun fromEvent(event: Event): TempFileEvent {
            return TempFileEvent(
                    uniqueId = event.uniqueId,
                    id = event.id,
                    peer = event.peer,
                    sentAt = event.sentAt,
                    randomId = event.randomId,
                    sender = event.sender,
                    text = event.text,
                    media = event.media)
        }
    }
}
