/*
 * Callbacks for the two choices offered by the muted-chat behavior sheet.
 */
package com.bririnix.android.view.settings

interface MutedChatBehaviorListener {
    fun onJumpClicked()

    fun onStayClicked()
}
