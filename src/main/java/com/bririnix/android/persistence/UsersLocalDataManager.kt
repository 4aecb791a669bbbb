/*
 * Reads and writes user settings and experiment assignments through BriefDb's user settings DAO,
 * both as a one-off blocking read and as an observed stream.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.UserExperiment
import com.bririnix.android.data.UserSettings
import com.bririnix.android.data.users.LocalUsersDataRepository

internal class UsersLocalDataManager(private val briefDb: BriefDb) : LocalUsersDataRepository {

  override fun blockingGetUserSettings() = with(briefDb.userSettingsDao()) {
    // With no stored settings row, freezeMuted defaults to false.
    val freezeMuted = getUserSettings()?.freezeMuted ?: false
    val experiments = getUserExperiments().map { UserExperiment(it.id, it.variationId) }
    UserSettings(freezeMuted, experiments)
  }

  /**
   * Empty emissions are dropped, and the mapper builds settings from the first row's freezeMuted
   * alone.
   */
  override fun getUserSettings() =briefDb.userSettingsDao()
    .observeUserSettings()
    .filter(UserSettingsFilter)
    .map(UserSettingsMapper)

  override fun saveUserSettings(userSettings: UserSettings) {
    briefDb.userSettingsDao().insertUserSettings(EntityUserSettings(userSettings.freezeMuted))
    for (experiment in userSettings.experiments) {
      briefDb.userSettingsDao()
        .insertUserExperiment(EntityUserExperiment(experiment.id, experiment.variationId))
    }
  }

  override fun setFreezeMutedChats(freezeMuted: Boolean) {
    val dao = briefDb.userSettingsDao()
    val userSettings = dao.getUserSettings()
    // Does nothing when no settings row is stored yet; copy keeps the row's other fields.
    if (userSettings != null) {
      dao.insertUserSettings(userSettings.copy(freezeMuted = freezeMuted))
    }
  }
}
