/*
 * Scroll requests to jump to the chat's top or to its unread point.
 */
package com.bririnix.android.view.chat

interface ChatNavigationCallbacks {
    fun onScrollToTop()
    fun onScrollToUnread()
}
