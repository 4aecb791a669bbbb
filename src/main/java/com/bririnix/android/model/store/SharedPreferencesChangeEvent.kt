/*
 * Immutable value pairing a SharedPreferences instance with one key.
 */
package com.bririnix.android.model.store

import android.content.SharedPreferences

data class SharedPreferencesChangeEvent(val sharedPreferences: SharedPreferences, val key: String)
