package com.bririnix.android.persistence

import com.bririnix.android.data.UserSettings
import io.reactivex.functions.Function

/**
 * Maps the first stored settings row to [UserSettings].
 */
internal object UserSettingsMapper : Function<List<EntityUserSettings>, UserSettings> {

  /**
   * Only freezeMuted of the first row is used, and experiments are left out. first() throws on an
   * empty list.
   */
  override fun apply(t: List<EntityUserSettings>) = UserSettings(t.first().freezeMuted)
}
