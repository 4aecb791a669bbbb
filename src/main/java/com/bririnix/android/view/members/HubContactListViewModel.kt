/*
 * Immutable state for a hub contact list: contacts, a Tag map keyed by Long, and invite-link
 * visibility.
 */
package com.bririnix.android.view.members

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User

data class HubContactListViewModel(
    val contacts: List<User> = listOf(),
    val hubMap: Map<Long, Tag> = mapOf(),
    val displayInviteLink: Boolean = false
)
