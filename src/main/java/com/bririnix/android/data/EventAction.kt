/*
 * Immutable value carrying one string field, type, which has no default.
 */
package com.bririnix.android.data

data class EventAction(
        val type: String
)
