package com.bririnix.android.model.store

import android.content.SharedPreferences
import g.b.i_2

internal class PreferenceChangeListener(private val emitter: i_2<SharedPreferencesChangeEvent>) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
        // Changes that arrive after the emitter is cancelled are dropped rather than emitted.
        if (!emitter.isCancelled) {
            emitter.a(
                SharedPreferencesChangeEvent(
                    preferences,
                    key
                )
            )
        }
    }
}
