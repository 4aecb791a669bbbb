/*
 * Builds an Assignee from a User and marks it selected only when selectedId is non-null and equals
 * the user's id, so a null selectedId leaves every item unselected.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.User

object UserItemFactory {
    fun create(user: User, selectedId: Long?): Assignee{
        return createItem(user, selectedId)
    }

    private fun createItem(user: User, selectedId: Long?): Assignee{
        return Assignee(
            user.id,
            user.fullName,
            user.photo,
            isSelected = selectedId != null && user.id == selectedId,
            user = user
        )
    }
}
