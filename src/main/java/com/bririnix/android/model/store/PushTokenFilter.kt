package com.bririnix.android.model.store

import g.b.h0.m

/**
 * Passes only changes whose key is exactly "PUSH_TOKEN"; the match is case-sensitive.
 */
internal object PushTokenFilter : m<SharedPreferencesChangeEvent> {
    override fun test(it: SharedPreferencesChangeEvent): Boolean = it.keyName == "PUSH_TOKEN"
}
