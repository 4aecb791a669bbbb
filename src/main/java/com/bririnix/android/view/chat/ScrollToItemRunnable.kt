/*
 * Scrolls a RecyclerView so a chosen message sits near the upper third, then flashes its
 * highlight. Nothing happens if the item's holder is not laid out or is a placeholder.
 */
package com.bririnix.android.view.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.view.chat.vh.messageitems.MessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.PlaceholderViewHolder

class ScrollToItemRunnable(private val view: View,
                           private val delegate: ChatRendererDelegate,
                           private val position: Int) : Runnable {
  override fun run() {
    val listView = view as RecyclerView
    // Lookup by stable item id only finds holders currently attached, so an offscreen item gives
    // null.
    val holder = listView.findViewHolderForItemId(delegate.chatAdapter.getItemId(position))
    holder ?: return
    if (holder is PlaceholderViewHolder) return
    val itemHeight = (holder as MessageViewHolder).layoutMessage.height
    val listViewHeight = listView.height

    // A 1200 px list with a 300 px item gives dy = 1200 - 300 - 400 = 500.
    val dy = listViewHeight - itemHeight - (listViewHeight / 3)

    view.scrollBy(0, dy)
    holder.flashHighlight()
  }
}
