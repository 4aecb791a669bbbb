/*
 * Maps a UserInfo to the user object it holds, returned unchanged.
 */
package com.bririnix.android.model

import com.bririnix.android.data.User
import com.bririnix.android.data.UserInfo
import io.reactivex.functions.Function

internal object UserInfoToUserMapper : Function<UserInfo, User> {
    override fun apply(t: UserInfo): User = t.user
}
