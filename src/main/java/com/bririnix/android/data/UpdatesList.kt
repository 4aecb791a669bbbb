/*
 * Bundles a batch of updates with related users, groups and tags plus an updates state; by default
 * the lists are empty and the state is cold (useq -2).
 */
package com.bririnix.android.data

import java.util.ArrayList

data class UpdatesList(
	val updates: List<Update> = ArrayList(),
	val users: List<User> = ArrayList(),
	val groups: List<Group> = ArrayList(),
	val tags: List<Tag> = ArrayList(),
	val updatesState: UpdatesState = UpdatesState()
)
