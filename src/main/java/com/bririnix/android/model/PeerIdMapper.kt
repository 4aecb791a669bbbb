package com.bririnix.android.model

import com.bririnix.android.data.Event
import g.b.h0.k_2

/**
 * Keys each event by its peer's peerId, so events from one peer share a key.
 */
internal object PeerIdMapper : k_2<Event, Long> {
    override fun apply(t: Event): Long {
        return t.peer.peerId
    }

}
