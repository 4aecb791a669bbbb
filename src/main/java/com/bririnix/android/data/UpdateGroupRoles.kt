/*
 * Pairs a group id with a list of roles.
 */
package com.bririnix.android.data

internal data class UpdateGroupRoles(
    val groupId: Long,
    val roles: List<Role>
) : Update()
