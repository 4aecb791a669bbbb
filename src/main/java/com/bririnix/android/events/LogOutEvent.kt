/*
 * Log-out event whose integer flag EventBus.logOut passes on unchanged.
 */
package com.bririnix.android.events

data class LogOutEvent(val flag: Int) : AppEvent()
