/*
 * Maps a GroupInfo to its group field, which may be null and is returned as it is.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import io.reactivex.functions.Function

internal object GroupInfoToGroupMapper : Function<GroupInfo, Group?> {
    override fun apply(t: GroupInfo): Group? = t.group
}
