/*
 * Immutable value holder for one mention suggestion: user id, avatar, labels and paste text.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Photo

data class MentionItem(
    val userId: Long,
    val initials: String,
    val photo: Photo?,
    val title: String,
    val toPaste: String,
    val highlight: Boolean,
)
