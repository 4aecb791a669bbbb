/*
 * Holds three member lists and a Long-keyed Tag map, each defaulting to empty, and copies them
 * unchanged into a MembersListViewModel through toState.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.view.members.Member
import com.bririnix.android.view.members.MembersListViewModel

data class CreateGroupViewModel(

        val teamHubMembers: List<Member> = listOf(),
        val contacts: List<Member> = listOf(),
        val globalUsers: List<Member> = listOf(),
        val hubMap: Map<Long, Tag> = emptyMap()


) {

    /**
     * Each field keeps its name.
     */
    fun toState(): MembersListViewModel {
        // Named arguments keep the three same-typed member lists from being swapped if
        // MembersListViewModel's parameter order changes.
        return MembersListViewModel(
                teamHubMembers = teamHubMembers,
                contacts = contacts,
                globalUsers = globalUsers,
                hubMap = hubMap)

    }
}
