/*
 * Singleton event with no data, dispatched by EventBus.openContacts.
 */
package com.bririnix.android.events

object OpenContactsEvent : AppEvent()
