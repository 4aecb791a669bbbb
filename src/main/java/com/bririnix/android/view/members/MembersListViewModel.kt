/*
 * Full input to MembersAdapter.setViewModel: three member groups shown in this order, roles and
 * tags by id, and flags for the top rows and member switch, all empty or false by default.
 */
package com.bririnix.android.view.members

import com.bririnix.android.data.Tag
import androidx.collection.SimpleArrayMap

data class MembersListViewModel(
    val teamHubMembers: List<Member> = listOf(),
    val contacts: List<Member> = listOf(),
    val globalUsers: List<Member> = listOf(),
    val userRoles: SimpleArrayMap<Long, String> = SimpleArrayMap(),
    val hubMap: Map<Long, Tag> = mapOf(),
    val isAllAdmins: Boolean = false,
    val displayAllAdminsSwitcher: Boolean = false,
    val displayMembersSwitcher: Boolean = false,
    val displayInviteLink: Boolean = false
)
