package com.bririnix.android.model

import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import g.b.h0.k_2

/**
 * Drops the rest of GroupInfo and keeps only its group.
 */
internal object GroupInfoToGroupMapper : k_2<GroupInfo, Group> {
    override fun apply(t: GroupInfo): Group = t.group
}
