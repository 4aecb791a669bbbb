package com.bririnix.android.data.users

import com.bririnix.android.data.UserInfo
import com.bririnix.android.data.UserSettings

import g.b.h_2
import g.b.y

/**
 * Settings reads and writes go only to the local store; the remote side is used only for fetching
 * user info.
 */
class UsersDataRepository(
    private val localUsersDataRepository: LocalUsersDataRepository,
    private val remoteUsersDataRepository: RemoteUsersDataRepository
) {
    fun blockingGetUserSettings(): UserSettings {
        return localUsersDataRepository.blockingGetUserSettings()
    }

    fun getUserSettings(): h_2<UserSettings> {
        return localUsersDataRepository.getUserSettings()
    }

    fun setFreezeMutedChats(freezeMutedChats: Boolean) {
        localUsersDataRepository.setFreezeMutedChats(freezeMutedChats)
    }

    fun getUserInfoFromServer(sid: String, username: Long): y<UserInfo> {
        // Server-sent settings replace the local copy. A response without settings leaves the
        // stored settings untouched.
        return this.remoteUsersDataRepository.usersInfo(sid, username).c {
            val settings = it.settings
            if (settings != null) {
                localUsersDataRepository.saveUserSettings(settings)
            }
        }
    }
}
