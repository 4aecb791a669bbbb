/*
 * Converts a role message into the data-layer Role, keeping the role id and naming the member role
 * "admin" or "member".
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.MemberRole
import com.bririnix.android.Role

object RoleMapper : Mapper<Role, com.bririnix.android.data.Role> {
    override fun convert(entity: Role) = entity.let {
        com.bririnix.android.data.Role(it.roleId, roleName(it.type))
    }

    private fun roleName(it: MemberRole): String {
        // Any other role value yields an empty name rather than an error.
        return when (it) {
            MemberRole.RoleAdmin -> "admin"
            MemberRole.RoleMember -> "member"
            else -> ""
        }
    }
}
