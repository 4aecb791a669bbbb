/*
 * Chat item view holder base adding argument-free bindItem and releaseItem hooks.
 */
package com.bririnix.android.view.chat

import android.view.View

abstract class AbstractChatItemViewHolder<T : Any>(itemView: View) : BaseItemViewHolder<T>(itemView) {

    abstract fun bindItem()

    abstract fun releaseItem()

}
