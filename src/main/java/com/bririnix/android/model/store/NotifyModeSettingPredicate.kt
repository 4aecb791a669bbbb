package com.bririnix.android.model.store

import g.b.h0.m

internal object NotifyModeSettingPredicate : m<SharedPreferencesChangeEvent> {
    /**
     * Only this exact key string passes; every other preference change is dropped.
     */
    override fun test(it: SharedPreferencesChangeEvent): Boolean = it.getKeyName() == "brief_settings_notify_mode_int"
}
