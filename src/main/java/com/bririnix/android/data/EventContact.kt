/*
 * Realm-persisted contact with names, a phone and an optional linked User.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import java.util.UUID

open class EventContact(): RealmObject() {
    /**
     * The default id is the high 64 bits of a random UUID, so fresh instances are very likely
     * distinct.
     */
    var userId: Long = UUID.randomUUID().mostSignificantBits
    var firstName: String? = ""
    var lastName: String? = ""
    var phone: String = ""
    var user: User? = null

}
