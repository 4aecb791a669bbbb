/*
 * Pairs a user id and a peer with one event action.
 */
package com.bririnix.android.data

internal data class UpdateEventAction(
    val userId: Long,
    val peer: Peer,
    val action: EventAction
) : Update()
