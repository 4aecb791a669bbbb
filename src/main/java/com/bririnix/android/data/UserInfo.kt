/*
 * Bundles a user with their notify mode, block state and optional settings.
 */
package com.bririnix.android.data

data class UserInfo(
    val notifyMode: NotifyMode,
    val user: User,
    val isBlocked: Boolean,
    val settings: UserSettings?
)
