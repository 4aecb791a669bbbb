/*
 * Merges group info with an optional hub tag into one edit-name view model.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import java.util.Optional
import io.reactivex.functions.BiFunction

internal object GroupInfoCombiner : BiFunction<GroupInfo, Optional<Tag>, EditNameViewModel> {
    override fun apply(groupInfo: GroupInfo, hub: Optional<Tag>): EditNameViewModel {
        // Invalid info leaves group and hub null, so the title falls back to typed text or empty.
        return if (groupInfo.isValid) {
            EditNameViewModel(group = groupInfo.group, hub = hub.orElse(null))
        } else {
            EditNameViewModel()
        }
    }
}
