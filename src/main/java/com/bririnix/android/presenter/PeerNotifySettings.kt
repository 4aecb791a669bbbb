/*
 * Declares notify-mode and display-name settings that an implementer exposes for one peer.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.NotifyMode

interface PeerNotifySettings {
    val notifyMode: NotifyMode
    val userId: Long

    fun setDisplayName(peerType: String, peerId: Long)
    fun setNotifyMode(peerId: Long, mode: Int)
}
