package com.bririnix.android.model.store

import com.bririnix.android.data.UpdatesState

import io.realm.v

internal class UpdatesStateSaver(private val state: UpdatesState) : v.b {
    override fun a(realm: v) {
        // state.toString() goes to k.a.a.d before realm.b receives the state.
        k.a.a.d(state.toString())
        realm.b(state)
    }
}
