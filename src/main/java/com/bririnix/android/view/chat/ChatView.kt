/*
 * A minimal chat view: a progress indicator, scrolling to an event id, and opening a chat by
 * unique peer id.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.view.base.MessageView

interface ChatView : MessageView {
    fun showProgress()
    fun hideProgress()
    fun scrollToEvent(eventId: Long)
    fun openChat(uniquePeerId: String)
}
