/*
 * Receives users, a set of Long ids named read and a list of tags, and reports whether it is
 * currently active.
 */
package com.bririnix.android.view

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User

interface UsersTagsListener {

    fun isActive(): Boolean

    fun setUsersTags(users: List<User>, read: Set<Long> = emptySet(), tags: List<Tag>)
}
