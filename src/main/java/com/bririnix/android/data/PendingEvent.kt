/*
 * Sealed root, so a when over pending event kinds can be exhaustive.
 */
package com.bririnix.android.data

sealed class PendingEvent
