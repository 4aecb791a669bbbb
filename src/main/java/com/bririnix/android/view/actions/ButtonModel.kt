/*
 * Holds a done count with its visibility flag, and an unread count.
 */
package com.bririnix.android.view.actions

data class ButtonModel(val doneCount: Int, val doneVisible: Boolean, val unreadCount: Int)
