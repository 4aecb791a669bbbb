/*
 * Data class wrapping a single Event as a kind of PendingEvent.
 */
package com.bririnix.android.data

data class SimplePendingEvent(val event: Event) : PendingEvent()
