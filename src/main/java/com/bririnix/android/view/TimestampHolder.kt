/*
 * Exposes as timestamp the value returned by the repository's getCurrentUserId on each read.
 */
package com.bririnix.android.view

import com.bririnix.android.model.ChatRepository

class TimestampHolder(private val model: ChatRepository) {

    val timestamp: Long
        get() = model.getCurrentUserId()
}
