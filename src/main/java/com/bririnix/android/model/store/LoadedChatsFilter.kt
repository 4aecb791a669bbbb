package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import g.b.h0.m
import io.realm.h0

internal object LoadedChatsFilter : m<h0<Chat>> {
    /**
     * Requires both isLoaded and g() to be true.
     */
    override fun test(it: h0<Chat>): Boolean = it.isLoaded && it.g()
}
