/*
 * Turns an invite response into a GroupInvite whose link is the token held in the response's
 * invite.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespInvitesInfo
import com.bririnix.android.data.GroupInvite

internal object GroupInviteMapper : Mapper<RespInvitesInfo, GroupInvite> {
    override fun convert(entity: RespInvitesInfo): GroupInvite =
            GroupInvite(link = entity.invite.token)
}
