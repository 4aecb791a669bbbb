/*
 * Holds assignee candidates in three groups, each empty unless supplied.
 */
package com.bririnix.android.presenter

data class AssigneesListViewModel (
    val teamHubMembers: List<Assignee> = emptyList(),
    val contacts: List<Assignee> = emptyList(),
    val globalUsers: List<Assignee> = emptyList()
)
