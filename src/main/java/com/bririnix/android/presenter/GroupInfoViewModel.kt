/*
 * An immutable snapshot of a group's members, their role strings keyed by Long id, admin flags,
 * notification mode and optional invite.
 */
package com.bririnix.android.presenter

import androidx.collection.SimpleArrayMap
import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.User

/**
 * Both switcher flags default to off and invite to null, so callers set only what applies.
 */
data class GroupInfoViewModel(
    val users: List<User>,
    val userRoles: SimpleArrayMap<Long, String>,
    val isAllAdmins: Boolean,
    val amIAdmin: Boolean,
    val notifyMode: NotifyMode,
    val deleted: Boolean,
    val invite: GroupInvite? = null,
    val displayAllAdminsSwitcher: Boolean = false,
    val displayMembersSwitcher: Boolean = false
)
