/*
 * Immutable pair of flags for tasks activity and chats activity.
 */
package com.bririnix.android.model.store

data class HubActivityState(
	val hasTasksActivity: Boolean,
	val hasChatsActivity: Boolean
)
