/*
 * Sends settings reads and the muted-chat flag to the local store, and fetches user info from the
 * remote store, saving any returned settings locally when the fetch succeeds.
 */
package com.bririnix.android.data.users

import com.bririnix.android.data.UserInfo
import com.bririnix.android.data.UserSettings

import io.reactivex.Flowable
import io.reactivex.Single

class UsersDataRepository(
    private val localUsersDataRepository: LocalUsersDataRepository,
    private val remoteUsersDataRepository: RemoteUsersDataRepository
) {
    fun blockingGetUserSettings(): UserSettings {
        return localUsersDataRepository.blockingGetUserSettings()
    }

    fun getUserSettings(): Flowable<UserSettings> {
        return localUsersDataRepository.getUserSettings()
    }

    fun setFreezeMutedChats(freezeMutedChats: Boolean) {
        localUsersDataRepository.setFreezeMutedChats(freezeMutedChats)
    }

    fun getUserInfoFromServer(sid: String, username: Long): Single<UserInfo> {
        // The save runs as a side effect before subscribers receive the info; null settings skip
        // it, and a save that throws turns the success into an error.
        return this.remoteUsersDataRepository.usersInfo(sid, username).doOnSuccess {
            val settings = it.settings
            if (settings != null) {
                localUsersDataRepository.saveUserSettings(settings)
            }
        }
    }
}
