/*
 * Realm-stored presence record keyed by id, with case-insensitive online and offline checks on its
 * type string.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class UserStatus(
    @PrimaryKey var id: Long = 0,
    var type: String = "",
    var since: Date? = null,
    var lastUpdate: Long = 0
) : RealmObject() {

    /**
     * A type other than these two words makes both checks false.
     */
    val isOnline get() = type.equals("online", true)
    val isOffline get() = type.equals("offline", true)

    override fun toString(): String {
        // lastUpdate is printed as a Date, which reads it as epoch milliseconds.
        return "UserStatus(id=$id, type=$type, since=$since" +
            ", lastUpdate=${Date(lastUpdate)})"
    }
}
