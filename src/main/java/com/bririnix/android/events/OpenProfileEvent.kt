/*
 * Singleton event with no data, dispatched by EventBus.openProfile.
 */
package com.bririnix.android.events

object OpenProfileEvent : AppEvent()
