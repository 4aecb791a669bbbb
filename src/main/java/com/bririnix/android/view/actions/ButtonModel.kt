package com.bririnix.android.view.actions

/**
 * Equality and copy cover all three fields as one value.
 */
data class ButtonModel(val archivedCount: Int, val showCompleted: Boolean, val unreadCount: Int)
