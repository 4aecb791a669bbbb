/*
 * Singleton event dispatched by openChatList, and by navigateOnColdStart through it.
 */
package com.bririnix.android.events

object OpenChatListEvent : AppEvent()
