package com.bririnix.android.data.users

import com.bririnix.android.data.UserSettings

import g.b.h_2

/**
 * Settings store that getUserInfoFromServer overwrites with any server-sent settings.
 */
interface LocalUsersDataRepository {
    fun blockingGetUserSettings(): UserSettings
    fun getUserSettings(): h_2<UserSettings>
    fun setFreezeMutedChats(freeze: Boolean)
    fun saveUserSettings(userSettings: UserSettings)
}
