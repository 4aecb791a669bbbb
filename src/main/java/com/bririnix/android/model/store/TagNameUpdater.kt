package com.bririnix.android.model.store

import com.bririnix.android.data.Tag

import io.realm.v

internal class TagNameUpdater(private val tagId: Long, private val tagName: String): v.b {
    override fun a(realm: v) {
        val tagQueryObject = realm.b(Tag::class.java)
        tagQueryObject.a("id", tagId)

        // An unknown tagId leaves every tag unchanged and raises no error.
        val tag = tagQueryObject.h() as Tag?

        tag?.name = tagName
    }
}
