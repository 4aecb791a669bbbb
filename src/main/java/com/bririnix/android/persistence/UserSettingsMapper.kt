package com.bririnix.android.persistence

import com.bririnix.android.data.UserSettings
import g.b.h0.k_2

/**
 * Maps the first stored settings row to [UserSettings].
 */
internal object UserSettingsMapper : k_2<List<UserSettings2>, UserSettings> {

  /**
   * Only freezeMuted of the first row is used, and experiments are left out. first() throws on an
   * empty list.
   */
  override fun apply(t: List<UserSettings2>) = UserSettings(t.first().freezeMuted)
}
