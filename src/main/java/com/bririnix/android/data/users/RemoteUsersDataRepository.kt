/*
 * Remote source that fetches a user's info for a session id.
 */
package com.bririnix.android.data.users

import com.bririnix.android.data.UserInfo

import io.reactivex.Single

interface RemoteUsersDataRepository {
    fun usersInfo(sid: String, username: Long): Single<UserInfo>
}
