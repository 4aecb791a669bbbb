/*
 * Realm transaction that stores the selected tab on the tag with the given id, doing nothing if it
 * is absent; the change is made directly on the managed object.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import io.realm.Realm

internal class SetTagSelectedTabTransaction(private val tagId: Long, private val selectedTab: Int) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val tag = realm.where(Tag::class.java)
            .equalTo("id", tagId)
            .findFirst() ?: return

        tag.selectedTab = selectedTab
    }
}
