/*
 * Singleton event with no data, dispatched by EventBus.openSearch.
 */
package com.bririnix.android.events

object OpenSearchEvent : AppEvent()
