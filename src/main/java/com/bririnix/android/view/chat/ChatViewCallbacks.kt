/*
 * Chat view actions: load more, retry, dismiss, refresh and recycle notifications.
 */
package com.bririnix.android.view.chat

interface ChatViewCallbacks {

    fun onLoadMore()

    fun onRetry()

    fun onDismiss()

    fun onRefresh()

    fun onRecycled()

}
