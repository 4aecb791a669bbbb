/*
 * Passes only shared preference change events whose key is exactly PUSH_TOKEN.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Predicate

internal object PushTokenFilter : Predicate<SharedPreferencesChangeEvent> {
    override fun test(it: SharedPreferencesChangeEvent): Boolean = it.key == "PUSH_TOKEN"
}
