/*
 * Passes a preferences change event only when its key names the notify mode setting.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Predicate

internal object NotifyModeSettingPredicate : Predicate<SharedPreferencesChangeEvent> {
    override fun test(it: SharedPreferencesChangeEvent): Boolean = it.key == "brief_settings_notify_mode_int"
}
