/*
 * Passes only non-empty settings lists, so UserSettingsMapper's first() has a row to read in
 * getUserSettings.
 */
package com.bririnix.android.persistence

import io.reactivex.functions.Predicate

internal object UserSettingsFilter : Predicate<List<EntityUserSettings>> {

  override fun test(settings: List<EntityUserSettings>) = settings.isNotEmpty()
}
