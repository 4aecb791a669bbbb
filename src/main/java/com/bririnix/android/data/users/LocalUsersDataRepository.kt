/*
 * Local user-settings store with a blocking read, an observable stream, a save, and a flag for
 * freezing muted chats.
 */
package com.bririnix.android.data.users

import com.bririnix.android.data.UserSettings

import io.reactivex.Flowable

interface LocalUsersDataRepository {
    fun blockingGetUserSettings(): UserSettings
    fun getUserSettings(): Flowable<UserSettings>
    fun setFreezeMutedChats(freeze: Boolean)
    fun saveUserSettings(userSettings: UserSettings)
}
