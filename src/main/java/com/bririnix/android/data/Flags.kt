/*
 * Realm object holding six boolean flags, keyed by a string primary key that defaults to a random
 * UUID.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Flags(
        @PrimaryKey var id: String = UUID.randomUUID().toString(),
        var fwd: Boolean = false,
        var runs: Boolean = false,
        var read: Boolean = false,
        var media: Boolean = false,
        var isPrivate: Boolean = false
): RealmObject() {
}
