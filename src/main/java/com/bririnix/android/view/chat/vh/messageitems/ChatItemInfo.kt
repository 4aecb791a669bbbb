/*
 * Carries the display flags and optional group and user for one chat row; every field defaults to
 * false, empty text or null.
 */
package com.bririnix.android.view.chat.vh.messageitems

import com.bririnix.android.data.Group
import com.bririnix.android.data.User

class ChatItemInfo(
    val isPrivate: Boolean = false,
    val isOutgoing: Boolean = false,
    val teamName: String = "",
    val isPinned: Boolean = false,
    val group: Group? = null,
    val isBot:Boolean = false,
    val user: User? = null
)
