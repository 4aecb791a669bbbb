/*
 * Pairs an id with a randomId; both are plain Long values.
 */
package com.bririnix.android.data

data class UpdateEventId(
    val id: Long,
    val randomId: Long
) : Update()
