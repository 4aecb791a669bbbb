/*
 * Join request carrying a hash, dispatched by EventBus.joinChat without changes.
 */
package com.bririnix.android.events

data class JoinChatEvent(val hash: String) : AppEvent()
