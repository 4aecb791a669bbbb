/*
 * Declares the two share target values, CHAT and TASK.
 */
package com.bririnix.android.view.attachments

enum class ShareTarget {
    CHAT, TASK
}
