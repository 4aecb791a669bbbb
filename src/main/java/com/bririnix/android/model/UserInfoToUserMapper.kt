package com.bririnix.android.model

import com.bririnix.android.data.User
import com.bririnix.android.data.UserInfo
import g.b.h0.k_2

internal object UserInfoToUserMapper : k_2<UserInfo, User> {
    /**
     * Returns only the wrapped user.
     */
    override fun apply(t: UserInfo): User = t.user
}
