package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import io.reactivex.functions.Function

internal class PositionedGroupMapper(private val position: Int) : Function<GroupInfo, Pair<GroupInfo, Int>> {
    /**
     * Keeps the requesting list position with the loaded group for updateGroup.
     */
    override fun apply(it: GroupInfo) = it to position
}
