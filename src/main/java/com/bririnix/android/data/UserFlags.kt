/*
 * Realm-stored set of eight independent boolean flags about a user's relation and status. Each
 * flag defaults to false, so a no-argument instance has none set.
 */
package com.bririnix.android.data

import io.realm.RealmObject

open class UserFlags(
    var isSelf: Boolean = false,
    var isContact: Boolean = false,
    var isMutual: Boolean = false,
    var isDeleted: Boolean = false,
    var isVerified: Boolean = false,
    var isBot: Boolean = false,
    var isOfficial: Boolean = false,
    var isBlocked: Boolean = false
) : RealmObject() {
    override fun toString(): String {
        // Names every flag, so a new field must also be added here to appear in the output.
        return "UserFlags(isSelf=$isSelf" +
            ",isContact=$isContact" +
            ",isMutual=$isMutual" +
            ",isDeleted=$isDeleted" +
            ",isVerified=$isVerified" +
            ",isBot=$isBot" +
            ",isOfficial=$isOfficial" +
            ",isBlocked=$isBlocked)"
    }
}
