/*
 * Singleton event with no data, dispatched by EventBus.openHubList.
 */
package com.bririnix.android.events

object OpenHubListEvent : AppEvent()
