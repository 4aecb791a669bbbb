/*
 * Update variant pairing a peer with its current chat flags.
 */
package com.bririnix.android.data

data class UpdateChatFlags(val peer: Peer, val flags: ChatFlags) : Update()
