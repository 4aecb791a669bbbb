/*
 * Marks a span of checklist text by offset and length.
 */
package com.bririnix.android.data

data class RemoteRun(
    val offset: Int,
    val length: Int,
    val type: String,
    val userId: Long,
    val urlButton: RemoteUrlButton?,
)
