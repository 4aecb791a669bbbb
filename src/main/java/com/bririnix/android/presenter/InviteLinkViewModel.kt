/*
 * Holds the invite-link screen state; fromGroupInfo derives the admin flags from a GroupInfo and
 * the current user id and leaves isForceVisible false.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.GroupInvite

data class InviteLinkViewModel(val isLoading: Boolean = false,
                               val isAllAdmins: Boolean = false,
                               val amIAdmin: Boolean = false,
                               val invite: GroupInvite? = null,
                               val isForceVisible: Boolean = false) {


    companion object factory {

        fun fromGroupInfo(groupInfo: GroupInfo,
                          userId: Long,
                          isLoading: Boolean): InviteLinkViewModel {
            return InviteLinkViewModel(
                    isLoading = isLoading,
                    isAllAdmins = groupInfo.isAllAdmins(),
                    amIAdmin = groupInfo.roles.firstOrNull { it.userId == userId }?.isAdmin ?: false,
                    invite = groupInfo.invite)
        }

    }
}
