/*
 * Realm-stored wrapper for a numeric user id, defaulting to -1. Equality and hash use only the id.
 */
package com.bririnix.android.data

import io.realm.RealmObject

open class UserId(
    var id: Long = -1
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        return other is UserId && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
