/*
 * Pairs a notify mode with the peer it applies to.
 */
package com.bririnix.android.data

internal data class UpdateNotifySettings(
        val notifyMode: NotifyMode,
        val peer: Peer) : Update()
