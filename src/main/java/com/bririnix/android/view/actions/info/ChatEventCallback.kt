/*
 * Implements the link action listener of LinkTouchHandler, adding no members of its own.
 */
package com.bririnix.android.view.actions.info

import com.bririnix.android.view.chat.links.LinkTouchHandler

class ChatEventCallback :
    LinkTouchHandler.LinkActionListener
