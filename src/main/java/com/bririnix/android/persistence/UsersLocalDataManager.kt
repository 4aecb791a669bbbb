package com.bririnix.android.persistence

import com.bririnix.android.data.UserExperiment
import com.bririnix.android.data.UserSettings
import com.bririnix.android.data.users.LocalUsersDataRepository

internal class UsersLocalDataManager(private val briefDb: BriefDb) : LocalUsersDataRepository {

  override fun blockingGetUserSettings() = with(briefDb.daoUserSettings()) {
    // When no settings row is stored, freezeMuted reads as false.
    val freezeMuted = getUserSettings()?.freezeMuted ?: false
    val experiments = getUserExperiments().map { UserExperiment(it.id, it.variationId) }
    UserSettings(freezeMuted, experiments)
  }

  /**
   * UserSettingsMapper calls first(), which throws on an empty list. UserSettingsFilter's test is
   * false for exactly those lists.
   */
  override fun getUserSettings() =briefDb.daoUserSettings()
    .observeUserSettings()
    .a(UserSettingsFilter)
    .l(UserSettingsMapper)

  override fun saveUserSettings(userSettings: UserSettings) {
    briefDb.daoUserSettings().insertUserSettings(UserSettings2(userSettings.freezeMuted))
    // One insert per experiment, so an empty list writes none.
    for (experiment in userSettings.experiments) {
      briefDb.daoUserSettings()
        .insertUserExperiment(UserExperiment2(experiment.id, experiment.variationId))
    }
  }

  override fun setFreezeMutedChats(freezeMuted: Boolean) {
    val dao = briefDb.daoUserSettings()
    val userSettings = dao.getUserSettings()
    // When no settings row is stored yet, nothing is written and the new value is dropped.
    if (userSettings != null) {
      dao.insertUserSettings(userSettings.copy(freezeMuted = freezeMuted))
    }
  }
}
