/*
 * Immutable value pairing a task status id with its name, compared by value.
 */
package com.bririnix.android.data

data class TaskStatus (
    val id: Long,
    val name: String
)
