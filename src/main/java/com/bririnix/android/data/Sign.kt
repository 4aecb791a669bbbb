/*
 * Realm object linking a sid string to an optional User and a userCreated flag.
 */
package com.bririnix.android.data

import io.realm.RealmObject

open class Sign(
    var sid: String = "",
    var user: User? = null,
    var userCreated: Boolean = false
) : RealmObject()
