/*
 * Holds a hub's id, its name and whether it is a team.
 */
package com.bririnix.android.presenter

data class HubModel(
    val id: Long,
    val name: String,
    val isTeam: Boolean
)
