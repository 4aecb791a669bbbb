/*
 * Maps each Event to the Long peerId of its peer.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Function

internal object PeerIdMapper : Function<Event, Long> {
    override fun apply(t: Event): Long {
        return t.peer.peerId
    }

}
