/*
 * Maps a wire Peer to the data-layer Peer, keeping peerId and turning PeerType into a label.
 * PeerUser gives "user" and PeerGroup gives "group"; any other value goes through notImplementedOr
 * and yields an empty label.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.CommonUtils
import com.bririnix.android.Peer
import com.bririnix.android.PeerType

object PeerMapper : Mapper<Peer, com.bririnix.android.data.Peer> {

    override fun convert(entity: Peer): com.bririnix.android.data.Peer {
        return com.bririnix.android.data.Peer(entity.peerId, typeLabel(entity.type))
    }

    private fun typeLabel(type: PeerType) = when (type) {
        PeerType.PeerUser -> "user"
        PeerType.PeerGroup -> "group"
        else -> {
            CommonUtils.notImplementedOr("Unknown type $type", "")
            ""
        }
    }
}
