/*
 * Checks whether one event, matched by both id and peer uniquePeerId, still holds the given text,
 * and reports the result as a Maybe.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import io.reactivex.Maybe
import io.realm.Realm
import io.reactivex.functions.Function

class EventTextMatchQuery(private val text: String?, private val eventId: Long,
                          private val peerUniqueId: String?) : Function<Realm, Maybe<Boolean>> {
    override fun apply(realm: Realm): Maybe<Boolean> {
        val query = realm.where(Event::class.java)
        query.equalTo("id", eventId)
        query.equalTo("peer.uniquePeerId", peerUniqueId)
        // findFirst runs synchronously. A missing event gives null text, which equals a null text
        // argument, so that case emits nothing. Any value that is emitted is false.
        val event = query.findFirst()
        // emits only when the stored text differs from the given one
        return Maybe.just(event?.text == text).filter(NotBooleanFilter)
    }
}
