/*
 * Singleton event with no data, dispatched by EventBus.openNewHub.
 */
package com.bririnix.android.events

object OpenNewHubEvent : AppEvent()
