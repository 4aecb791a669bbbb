/*
 * Maps a UserInfo to the Long id of its user.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UserInfo
import io.reactivex.functions.Function

internal object UserInfoToUserIdMapper : Function<UserInfo, Long> {
    override fun apply(e: UserInfo): Long = e.user.id
}
