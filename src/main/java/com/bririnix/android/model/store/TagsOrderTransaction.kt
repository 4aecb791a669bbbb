/*
 * Saves a tag order from numeric ids, turning each Number into a Long with toLong, so 5 stays 5
 * and 3.7 becomes 3.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.TagId
import com.bririnix.android.data.TagsOrder
import io.realm.Realm
import io.realm.RealmList

internal class TagsOrderTransaction(private val ids: List<Number>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val order = RealmList<TagId>().apply { ids.forEach { add(TagId(it.toLong())) } }
        realm.insertOrUpdate(TagsOrder(order))
    }
}
