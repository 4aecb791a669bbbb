package com.bririnix.android.model.store

import android.content.SharedPreferences
import io.reactivex.FlowableEmitter

internal class PreferenceChangeListener(private val emitter: FlowableEmitter<SharedPreferencesChangeEvent>) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Changes that arrive after the emitter is cancelled are dropped rather than emitted, and so
        // is the change without a key that clearing the preferences reports.
        if (key != null && !emitter.isCancelled) {
            emitter.onNext(
                SharedPreferencesChangeEvent(
                    preferences,
                    key
                )
            )
        }
    }
}
