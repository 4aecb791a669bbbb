package com.bririnix.android.model.store

import com.bririnix.android.data.FileBrief

import io.realm.Realm

internal class FileBriefInserter(private val brief: FileBrief): Realm.Transaction {
    override fun execute(realm: Realm) {
        // The brief goes to realm.insertOrUpdate as given, with no lookup first.
        realm.insertOrUpdate(brief)
    }
}
