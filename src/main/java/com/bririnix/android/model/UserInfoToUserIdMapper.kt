package com.bririnix.android.model

import com.bririnix.android.data.UserInfo
import g.b.h0.k_2

/**
 * Yields only the id of the wrapped user; the rest of UserInfo is dropped.
 */
internal object UserInfoToUserIdMapper : k_2<UserInfo, Long> {
    override fun apply(e: UserInfo): Long = e.user.id
}
