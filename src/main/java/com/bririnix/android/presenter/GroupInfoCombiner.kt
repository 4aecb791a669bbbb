package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import e.c.a.a.a.a.a
import io.reactivex.functions.BiFunction

internal object GroupInfoCombiner : BiFunction<GroupInfo, a<Tag>, EditNameViewModel> {
    override fun apply(groupInfo: GroupInfo, hub: a<Tag>): EditNameViewModel {
        // An invalid group yields an empty view model, so the title shows empty and saving returns
        // early.
        return if (groupInfo.isValid) {
            EditNameViewModel(group = groupInfo.group, hub = hub.a(null))
        } else {
            EditNameViewModel()
        }
    }
}
