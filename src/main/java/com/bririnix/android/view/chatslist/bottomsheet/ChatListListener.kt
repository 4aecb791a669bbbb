/*
 * These are the callbacks the chat-list bottom sheet calls with the tapped chat's peer id and
 * type; the sheet's host must implement them.
 */
package com.bririnix.android.view.chatslist.bottomsheet

import com.bririnix.android.data.NotifyMode

interface ChatListListener {
    fun changeNotifyMode(peerId: Long, peerType: String, notifyMode: NotifyMode)
    fun addToHubs(peerId: Long, peerType: String)
    fun setArchived(peerId: Long, peerType: String, oldValue: Boolean)
    fun confirmDelete(peerId: Long, peerType: String, chatName: String)
}
