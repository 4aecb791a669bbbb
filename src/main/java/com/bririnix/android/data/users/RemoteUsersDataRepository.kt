package com.bririnix.android.data.users

import com.bririnix.android.data.UserInfo

import g.b.y

interface RemoteUsersDataRepository {
    /**
     * username is a Long here, so callers pass a numeric value.
     */
    fun usersInfo(sid: String, username: Long): y<UserInfo>
}
