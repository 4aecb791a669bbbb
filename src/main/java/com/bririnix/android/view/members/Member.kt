/*
 * Pairs a user with whether an add-to-team option should show for them.
 */
package com.bririnix.android.view.members

import com.bririnix.android.data.User

data class Member(
    val user: User,
    val shouldShowAddToTeam: Boolean
) {
    val userId get() = user.id
}
