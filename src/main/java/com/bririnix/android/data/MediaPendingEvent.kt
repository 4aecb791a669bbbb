/*
 * Pending event variant carrying an event, media type and file id.
 */
package com.bririnix.android.data

data class MediaPendingEvent(
    val event: Event,
    val mediaType: String,
    val fileId: Long
) : PendingEvent()
