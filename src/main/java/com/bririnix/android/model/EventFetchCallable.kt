/*
 * Returns the event with this id for the given peer as a Maybe, looking first in the local
 * database. Only when that lookup returns null does it ask apiManager for just that one id.
 * EventLookupMapper then saves the fetched list and repeats the same lookup.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.Peer
import io.reactivex.Maybe
import io.reactivex.functions.Function
import java.util.concurrent.Callable

internal class EventFetchCallable(
        private val repository: ChatRepository,
        private val eventId: Long,
        private val peer: Peer
) : Callable<Maybe<Event>> {

    override fun call(): Maybe<Event> {
        val event = repository.dataBase.findEvent(eventId, peer)
        // The network request is only built when the local lookup misses.
        return if (event == null) repository.apiManager
                .getEvents(repository.authToken, listOf(eventId))
                .flatMapMaybe(EventLookupMapper(this))
        else Maybe.just(event)
    }

    private class EventLookupMapper(
            private val callable: EventFetchCallable
    ) : Function<EventsList, Maybe<Event>> {
        override fun apply(it: EventsList): Maybe<Event> {
            // The events are saved before the lookup, so the lookup below can find the fetched
            // event.
            callable.repository.dataBase.saveEventsList2(it)

            val event = callable.repository.dataBase.findEvent(callable.eventId, callable.peer)
            // If the server result did not contain a matching event, the Maybe completes empty and
            // no error is raised.
            return if (event == null) Maybe.empty() else Maybe.just(event)
        }

    }

}
