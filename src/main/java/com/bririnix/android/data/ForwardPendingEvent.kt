/*
 * Pending event that forwards a list of events from one peer to another.
 */
package com.bririnix.android.data

data class ForwardPendingEvent(
        val srcPeer: Peer,
        val dstPeer: Peer,
        val fwdEvents: List<Event>): PendingEvent()
