/*
 * Request to open a username, created by EventBus.openUsername.
 */
package com.bririnix.android.events

data class OpenUsernameEvent(val username: String) : AppEvent()
