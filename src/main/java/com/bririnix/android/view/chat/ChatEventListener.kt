/*
 * Callbacks for the actions taken on one chat event, where each event is identified only by its
 * Long id.
 */
package com.bririnix.android.view.chat

interface ChatEventListener {
    fun onEventSelected(eventId: Long)
    fun onEventCopied(eventId: Long)
    fun onEventForwarded(eventId: Long)
    fun onEventDeleted(eventId: Long)
    fun onEventReplied(eventId: Long)
    fun onEventRead(eventId: Long)
    fun onEventEdited(eventId: Long)
    fun onEventStarred(eventId: Long)
}
