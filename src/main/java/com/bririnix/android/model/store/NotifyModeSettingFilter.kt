/*
 * Passes only preference change events whose key is the notify mode integer setting.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Predicate

object NotifyModeSettingFilter : Predicate<SharedPreferencesChangeEvent> {
    override fun test(it: SharedPreferencesChangeEvent): Boolean {
        return it.key == "brief_settings_notify_mode_int"
    }
}
