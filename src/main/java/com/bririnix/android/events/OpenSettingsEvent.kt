/*
 * Singleton event with no data, dispatched by EventBus.openSettings.
 */
package com.bririnix.android.events

object OpenSettingsEvent : AppEvent()
