/*
 * Immutable state for a task info screen. Every field has a default, so TaskInfoViewState() is an
 * empty, not-loaded state.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.User

/**
 * Being a data class, copy() can change single fields.
 */
data class TaskInfoViewState(
        val isValid: Boolean = false,
        val isLoading: Boolean = false,
        val isEditingTitle: Boolean = false,
        val task: Task = Task(),
        val hubList: List<Tag> = emptyList(),
        val groupInfo: GroupInfoViewModel? = null,
        val amIAdmin: Boolean = false,
        public val isShareForAllLoading: Boolean = false,
        val unreadCount: Int = 0,
        val assignee: User? = null
)
