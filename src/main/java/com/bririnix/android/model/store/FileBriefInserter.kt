package com.bririnix.android.model.store

import com.bririnix.android.data.FileBrief

import io.realm.v

internal class FileBriefInserter(private val brief: FileBrief): v.b {
    override fun a(realm: v) {
        // The brief goes to realm.b as given, with no lookup first.
        realm.b(brief)
    }
}
