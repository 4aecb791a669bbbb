package com.bririnix.android.model.store

import com.bririnix.android.data.UpdatesState

import io.realm.Realm
import timber.log.Timber

internal class UpdatesStateSaver(private val state: UpdatesState) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // state.toString() goes to Timber.d before realm.insertOrUpdate receives the state.
        Timber.d(state.toString())
        realm.insertOrUpdate(state)
    }
}
