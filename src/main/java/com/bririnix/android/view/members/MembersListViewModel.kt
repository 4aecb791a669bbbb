package com.bririnix.android.view.members

import com.bririnix.android.data.Tag
import d.e.g_2

/**
 * Sections appear in this order: team hub members, contacts, global users. An empty section gets
 * no header.
 */
data class MembersListViewModel(
    val teamHubMembers: List<Member> = listOf(),
    val contacts: List<Member> = listOf(),
    val globalUsers: List<Member> = listOf(),
    val userRoles: g_2<Long, String> = g_2(),
    val hubMap: Map<Long, Tag> = mapOf(),
    val isAllAdmins: Boolean = false,
    val displayAllAdminsSwitcher: Boolean = false,
    val displayMembersSwitcher: Boolean = false,
    val displayInviteLink: Boolean = false
)
