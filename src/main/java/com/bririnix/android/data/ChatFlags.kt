/*
 * Realm-persisted record, keyed by its string id, whose archived flag defaults to false.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChatFlags(
        var archived: Boolean = false,
        @PrimaryKey var id: String = ""
) : RealmObject()
