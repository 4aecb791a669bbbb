/*
 * Pairs a peer with a message draft.
 */
package com.bririnix.android.data

internal data class UpdateMessageDraft (
    val peer: Peer,
    val draft: MessageDraft
) : Update()
