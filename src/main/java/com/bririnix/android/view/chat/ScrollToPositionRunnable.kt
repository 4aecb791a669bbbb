/*
 * Scrolls the fragment's renderer to position, then refreshes the item at offset and, if one is
 * given, the highlighted item.
 */
package com.bririnix.android.view.chat

import android.view.View

class ScrollToPositionRunnable(
    val view: View,
    val fragment: ChatFragment,
    val position: Int,
    val offset: Int,
    val highlightPosition: Int
) : Runnable {

    override fun run() {
        fragment.renderer.scrollToPosition(position)
        fragment.renderer.refreshItem(offset)
        // -1 means nothing to highlight; for example, highlightPosition 5 refreshes item 5 after
        // the scroll.
        if (highlightPosition != -1) {
            fragment.renderer.refreshItem(highlightPosition)
        }
    }
}
