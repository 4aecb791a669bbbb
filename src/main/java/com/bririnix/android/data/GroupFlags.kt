/*
 * Stores a group's boolean flags as a Realm object keyed by id, all false by default.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GroupFlags : RealmObject() {
    @PrimaryKey var id = -1L

    var isAllAdmins = false

    var isRole = false
    var teamShared = false
    var hidden = false
}
