package com.bririnix.android.model

import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer

/**
 * Tests whether the map gives a peer NOTIFY_UNKNOWN. A peer absent from the map yields null, so
 * the test is false.
 */
internal class UnknownNotifyModePredicate(private val map: Map<Peer, NotifyMode>) :
        (Peer) -> Boolean {
    override fun invoke(p1: Peer): Boolean = map[p1] == NotifyMode.NOTIFY_UNKNOWN
}
