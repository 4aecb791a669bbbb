/*
 * Write transaction that renames the tag with the given id; if no tag matches, nothing changes.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Tag

import io.realm.Realm

internal class TagNameUpdater(private val tagId: Long, private val tagName: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        val tagQueryObject = realm.where(Tag::class.java)
        tagQueryObject.equalTo("id", tagId)

        val tag = tagQueryObject.findFirst() as Tag?

        tag?.name = tagName
    }
}
