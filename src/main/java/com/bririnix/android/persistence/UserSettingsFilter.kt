package com.bririnix.android.persistence

import g.b.h0.m

internal object UserSettingsFilter : m<List<UserSettings2>> {

  /**
   * True only for a non-empty list, which UserSettingsMapper needs for first().
   */
  override fun test(settings: List<UserSettings2>) = settings.isNotEmpty()
}
