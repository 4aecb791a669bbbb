/*
 * Request to open a chat, identified by peer type and id.
 */
package com.bririnix.android.events

data class OpenChatEvent(val peerType: String, val peerId: Long) : AppEvent()
