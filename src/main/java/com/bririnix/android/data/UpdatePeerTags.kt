/*
 * Carries only a peer and no tag data.
 */
package com.bririnix.android.data

internal data class UpdatePeerTags(
    val peer: Peer
) : Update()
