/*
 * Contract for confirming, cancelling, or choosing a mention within a text range.
 */
package com.bririnix.android.chat.model

interface MentionCallback {
    fun onConfirm()
    fun onCancel()
    fun onMentionSelected(userId: Long, mentionStart: Int, mentionEnd: Int)
}
