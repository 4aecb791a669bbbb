/*
 * Holds a forward selection between two calls: beginForward records the source peer and loads the
 * chosen events, and forwardEvents turns them into new events for a destination peer and sends
 * them through the repository. Success clears the selection via cancelForward; without a source
 * peer, forwardEvents completes without sending.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import com.instacart.library.truetime.TrueTime
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Date

// Responsible for forward logic
class ForwardController constructor(

    private val model: ChatRepository,

    ) {

    private var fwdSenderPeerId = ""
    private val messageIds = ArrayList<String>()
    private val fwdEvents = ArrayList<Event>()

    /**
     * Fetched once, at construction; each forwarded copy uses this user.
     */
    private val currentUser = model.getCurrentUser()


    fun beginForward(fwdUniqueSenderPeerId: String, messageIds: List<String>): Observable<List<Event>> {
        fwdSenderPeerId = fwdUniqueSenderPeerId
        this.messageIds.clear()
        this.messageIds += messageIds

        fwdEvents.clear()
        fwdEvents.addAll(model.getEventsByMessageIds(messageIds))

        // Emits the events to forward
        return if (fwdUniqueSenderPeerId.isNotEmpty())
            Observable.just(fwdEvents)
        else
            Observable.empty()
    }

    // Forwarding the selected events to the given peer
    fun forwardEvents(destinationPeer: Peer): Completable {

        if (fwdSenderPeerId.isEmpty())
            return Completable.complete()

        // Forwarded events get consecutive creation times
        val now = TrueTime.now().time - fwdEvents.size
        val forwardEvents = ArrayList<Event>(fwdEvents.size)

        var i = 0
        fwdEvents.forEach { original ->
            val forward = Event.createEventToForward(original, currentUser, destinationPeer)
            // With 3 events and a clock of 1000 ms, now is 997 and the copies get 998, 999 and
            // 1000, keeping their order.
            forward.createdAt = Date(now + ++i)
            forward.flags.fwd = true


            // A forward of a forward keeps crediting the first author, not the intermediate
            // sender.
            val fwdSender = original.fwdSender ?: original.sender

            forward.fwdSenderPeer = Peer.createPeer(fwdSender.id, "user")
            forward.fwdSender = fwdSender

            forward.fwdSentAt = original.sentAt

            forwardEvents += forward
        }

        val senderPeer = Peer(fwdSenderPeerId)

        return model.forwardEvents(senderPeer, destinationPeer, forwardEvents)
            .doOnComplete(::cancelForward)
    }


    fun cancelForward() {
        fwdSenderPeerId = ""
        messageIds.clear()
        fwdEvents.clear()
    }
}
