/*
 * Realm-stored ordered list of tag ids, readable as plain Long ids.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TagsOrder @JvmOverloads constructor(
    var order: RealmList<TagId> = RealmList(), @PrimaryKey
    private var id: Long = -1L
) : RealmObject() {
    /**
     * Maps each TagId to its id, keeping list order, and builds a new list on every read.
     */
    val idsOrder: List<Long>
        get() = order.map { it.id }
}
