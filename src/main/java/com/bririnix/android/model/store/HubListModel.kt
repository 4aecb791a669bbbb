/*
 * Immutable list-row model pairing a Tag with its task and chat counts, activity flags and
 * optional photo. It is selectable under the tag's item id.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Photo
import com.bririnix.android.data.Selectable
import com.bririnix.android.data.Tag

data class HubListModel(
	val tag: Tag,
	val tasksCount: Int,
	val chatsCount: Int,
	val hasTasksActivity: Boolean,
	val hasChatsActivity: Boolean,
	val photo: Photo?
) : Selectable {
	override fun getItemId(): Long = tag.itemId
}
